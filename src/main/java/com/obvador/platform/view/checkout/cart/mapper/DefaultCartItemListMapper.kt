/*
 * Converts cart entries to update requests by keeping only cart items and delegating each to the
 * injected CartItemMapper with one shared deleted flag.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.view.checkout.cart.model.CartEntry

/**
 * Default implementation of the [CartItemListMapper].
 *
 * @param cartItemToUpdateCartItemMapper the delegating [CartItemMapper].
 */
class DefaultCartItemListMapper(private val cartItemToUpdateCartItemMapper: CartItemMapper) : CartItemListMapper {

    override fun toDomainItems(
        cartItemList: List<CartEntry>,
        isListOfDeletedItems: Boolean
    ): List<UpdateCartItem> {
        // Other entries such as applied vouchers are dropped, so two items and one voucher yield
        // two requests; an empty list yields an empty one.
        return cartItemList.asSequence()
            .mapNotNull { cartEntry -> (cartEntry as? CartEntry.CartItem) }
            .map { cartEntry -> cartItemToUpdateCartItemMapper.toDomainItem(cartEntry, isListOfDeletedItems) }
            .toList()
    }
}
