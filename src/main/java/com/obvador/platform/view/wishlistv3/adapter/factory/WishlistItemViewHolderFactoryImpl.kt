/*
 * Wraps each product-row view in a binding-based holder and gives that holder the navigation
 * callback for product details.
 */
package com.obvador.platform.view.wishlistv3.adapter.factory

import android.view.View
import com.obvador.platform.view.wishlistv3.adapter.viewholder.WishlistItemBindingViewHolder
import com.obvador.platform.view.wishlistv3.adapter.viewholder.WishlistItemViewHolder
import com.obvador.platform.view.wishlistv3.navigator.NavigateToProductDetail

/**
 * Implementation of [WishlistItemViewHolderFactory].
 */
internal class WishlistItemViewHolderFactoryImpl : WishlistItemViewHolderFactory {

    /**
     * The parameter is named navigate here, though the interface names it
     * navigateToProductDetailAction. The adapter passes it by position.
     */
    override fun createViewHolder(
        view: View,
        navigate: (data: NavigateToProductDetail) -> Unit
    ): WishlistItemViewHolder {
        return WishlistItemBindingViewHolder(view, navigate)
    }
}
