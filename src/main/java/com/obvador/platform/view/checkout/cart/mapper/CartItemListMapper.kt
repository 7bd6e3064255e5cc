package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.view.checkout.cart.model.CartEntry

/**
 * Maps the cart items from a list of [CartEntry] to a list of [UpdateCartItem].
 */
interface CartItemListMapper {

    /**
     * Maps a list of [CartEntry] to [UpdateCartItem] using a [CartItemMapper].
     *
     * @param cartItemList the list of cart entries.
     * @param isListOfDeletedItems used if there are cart items to delete.
     * @return the list of cart items in domain model format.
     */
    fun toDomainItems(
        cartItemList: List<CartEntry>,
        isListOfDeletedItems: Boolean
    ): List<UpdateCartItem>
}
