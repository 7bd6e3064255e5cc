package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

/**
 * Takes the checkout domain CartItem, not a CartEntry. The resulting id depends on the configured
 * wishlist level.
 */
interface CartItemToWishlistMapper {

    /**
     * Maps a [CartItem] to a [WishlistItemId].
     * This implementation will use the [CartItem.customData] to map it to the Wishlist item.
     */
    fun toWishlistItem(cartItem: CartItem): WishlistItemId
}
