/*
 * Gives the wishlist list this app's item view holder: for each inflated item view it builds a
 * WishlistViewHolder that holds the same navigation callback.
 */
package com.obvador.app.client.view.wishlist

import android.view.View
import com.obvador.app.client.view.wishlist.viewholder.WishlistViewHolder
import com.obvador.platform.view.wishlistv3.adapter.factory.WishlistItemViewHolderFactory
import com.obvador.platform.view.wishlistv3.adapter.viewholder.WishlistItemViewHolder
import com.obvador.platform.view.wishlistv3.navigator.NavigateToProductDetail

class WishlistViewHolderFactory : WishlistItemViewHolderFactory {
    override fun createViewHolder(
        view: View,
        navigate: (NavigateToProductDetail) -> Unit
    ): WishlistItemViewHolder {
        return WishlistViewHolder(view, navigate)
    }
}
