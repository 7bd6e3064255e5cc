/*
 * Builds the cart update list by turning changed edited items into domain items through
 * CartItemListMapper with the flag false and deleted entries with the flag true, then joining the
 * two.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.view.checkout.cart.model.CartEntry

public class UpdateCartItemListMapperImpl(
    private val cartItemListToUpdateCartItemListMapper: CartItemListMapper,
) : UpdateCartItemListMapper {

    // Keeps the edited cart items that have no original item or whose quantity differs from it.
    private fun filterChangedItems(
        originalCartItemList: List<CartItem>,
        editedCartItemList: List<CartEntry>,
    ): List<CartEntry> =
        editedCartItemList
            .filterIsInstance<CartEntry.CartItem>()
            .filter { cartItem ->
                val originalCartItem = originalCartItemList.firstOrNull { originalItem ->
                    originalItem.id == cartItem.id
                }

                // Lookup is by id alone and takes the first match, so an original quantity of 2
                // edited to 3 is kept, while 2 left at 2 is dropped.
                originalCartItem?.quantity != cartItem.quantity
            }

    public override fun toUpdateCartItems(
        originalCartItemList: List<CartItem>,
        editedCartItemList: List<CartEntry>,
        cartDeletedItemsList: List<CartEntry>,
    ): List<UpdateCartItem> {

        // Only CartEntry.CartItem entries pass the filter, so title or voucher rows in the edited
        // list never produce updates.
        val updateCartEntryItems = filterChangedItems(originalCartItemList, editedCartItemList)
            .let { cartItemListToUpdateCartItemListMapper.toDomainItems(it, false) }

        // Deleted entries are passed whole, with no type filter and no comparison to the
        // originals.
        val deleteCartItems = cartDeletedItemsList
            .let { cartItemListToUpdateCartItemListMapper.toDomainItems(it, true) }

        // Updates come before deletions in the returned list.
        return (updateCartEntryItems + deleteCartItems).toList()
    }
}
