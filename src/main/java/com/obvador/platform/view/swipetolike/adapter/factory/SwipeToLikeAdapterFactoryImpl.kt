/*
 * Each create call returns a new SwipeToLikeAdapter. All adapters from one factory share its
 * single view holder factory, while the navigation callback belongs to each adapter and is passed
 * on to every row it creates.
 */
package com.obvador.platform.view.swipetolike.adapter.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.swipetolike.adapter.SwipeToLikeAdapter
import com.obvador.platform.view.swipetolike.adapter.SwipeToLikeBaseAdapter

internal class SwipeToLikeAdapterFactoryImpl(
    private val swipeToLikeViewHolderFactory: SwipeToLikeViewHolderFactory
) : SwipeToLikeAdapterFactory {

    override fun create(
        navigateToProductDetailAction: (
            Context,
            String?,
            String,
            List<String>?,
            String?,
            List<Pair<View, String>>?
        ) -> Unit
    ): SwipeToLikeBaseAdapter<ProductListItem.UiListing> {
        // Nothing is cached here, so each caller gets its own adapter and item list.
        return SwipeToLikeAdapter(
            swipeToLikeViewHolderFactory = swipeToLikeViewHolderFactory,
            navigateToProductDetailAction = navigateToProductDetailAction
        )
    }
}
