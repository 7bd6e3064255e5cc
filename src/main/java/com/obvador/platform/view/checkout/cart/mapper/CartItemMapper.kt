package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.view.checkout.cart.model.CartEntry

/**
 * Maps a cart item to a [UpdateCartItem] using the [isDeletedItem] flag.
 */
interface CartItemMapper {

    /**
     * The deleted state is supplied by the caller through isDeletedItem, not read from the cart
     * item.
     */
    fun toDomainItem(cartItem: CartEntry.CartItem, isDeletedItem: Boolean): UpdateCartItem
}
