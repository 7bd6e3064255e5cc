/*
 * Builds an UpdateCartItem from a cart item, copying id, quantity and custom data and taking the
 * deleted flag from the caller.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.view.checkout.cart.model.CartEntry

class DefaultCartItemMapper : CartItemMapper {

    override fun toDomainItem(cartItem: CartEntry.CartItem, isDeletedItem: Boolean): UpdateCartItem {
        // Quantity is passed through even when deleted is true.
        return UpdateCartItem(
            cartItemId = cartItem.id,
            quantity = cartItem.quantity,
            deleted = isDeletedItem,
            customData = cartItem.customData
        )
    }
}
