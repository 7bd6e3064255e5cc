package com.obvador.platform.view.product.list.adapter.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.product.list.adapter.viewholder.ListingViewHolder

/**
 * Defines the factory of [ListingViewHolder]
 */
fun interface ListingViewHolderFactory {

    /**
     * Creates a new [ListingViewHolder]
     */
    fun createViewHolder(
        view: View,
        navigate: (
            context: Context,
            productTitle: String,
            productId: String,
            preselectedProperties: List<String>?,
            colourId: String?,
            sharedElements: List<Pair<View, String>>,
        ) -> Unit,
    ): ListingViewHolder
}
