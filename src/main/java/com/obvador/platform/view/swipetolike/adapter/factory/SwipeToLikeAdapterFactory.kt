/*
 * Builds the swipe-to-like adapter around a navigation callback the caller supplies, and returns
 * only the base adapter type so callers stay off the concrete class.
 */
package com.obvador.platform.view.swipetolike.adapter.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.swipetolike.adapter.SwipeToLikeBaseAdapter

interface SwipeToLikeAdapterFactory {

    fun create(
        navigateToProductDetailAction: (Context, String?, String, List<String>?, String?, List<Pair<View, String>>?) -> Unit
    ): SwipeToLikeBaseAdapter<ProductListItem.UiListing>
}
