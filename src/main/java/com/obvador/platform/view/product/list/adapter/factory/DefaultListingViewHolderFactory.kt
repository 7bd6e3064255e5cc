/*
 * Produces the standard listing row holder by handing the given view and navigation callback
 * straight to ProductListingViewHolder, which invokes that callback when its product card is
 * clicked.
 */
package com.obvador.platform.view.product.list.adapter.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.product.list.adapter.viewholder.ListingViewHolder
import com.obvador.platform.view.product.list.adapter.viewholder.ProductListingViewHolder

/**
 * Default [ListingViewHolderFactory] implementation, returns a [ProductListingViewHolder].
 *
 * Creates a new [ProductListingViewHolder]
 */
class DefaultListingViewHolderFactory : ListingViewHolderFactory {
    /**
     * No inflation happens here, so the caller must supply an already created row view.
     */
    override fun createViewHolder(
        view: View,
        navigate: (
            context: Context,
            productTitle: String,
            productId: String,
            preselectedProperties: List<String>?,
            colourId: String?,
            sharedElements: List<Pair<View, String>>,
        ) -> Unit,
    ): ListingViewHolder = ProductListingViewHolder(view, navigate)
}
