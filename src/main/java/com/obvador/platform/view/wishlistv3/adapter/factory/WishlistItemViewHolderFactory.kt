/*
 * Contract for wrapping an inflated product-row view and the navigation callback in a holder.
 */
package com.obvador.platform.view.wishlistv3.adapter.factory

import android.view.View
import com.obvador.platform.view.wishlistv3.adapter.viewholder.WishlistItemViewHolder
import com.obvador.platform.view.wishlistv3.navigator.NavigateToProductDetail

/**
 * Factory of [WishlistItemViewHolder]
 */
interface WishlistItemViewHolderFactory {

    /**
     * The adapter inflates the view before calling this and passes its own navigation callback.
     */
    fun createViewHolder(
        view: View,
        navigateToProductDetailAction: (data: NavigateToProductDetail) -> Unit
    ): WishlistItemViewHolder
}
