package com.obvador.platform.view.product.list.adapter.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.product.list.adapter.ProductListAdapterBase
import com.obvador.platform.view.product.list.model.ProductListItem

/**
 * Defines the factory of [ProductListAdapterBase]
 */
fun interface ProductListAdapterFactory {

    /**
     * Creates a new [ProductListAdapterBase]
     */
    fun createAdapter(
        navigateToProductDetailAction: (
            context: Context,
            productTitle: String,
            productId: String,
            preselectedProperties: List<String>?,
            colourId: String?,
            sharedElements: List<Pair<View, String>>,
        ) -> Unit,
    ): ProductListAdapterBase<ProductListItem>
}
