/*
 * Declares how edited and deleted cart entries, compared against the original cart items, become
 * one list of UpdateCartItem requests.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.view.checkout.cart.model.CartEntry

public interface UpdateCartItemListMapper {

    public fun toUpdateCartItems(
        originalCartItemList: List<CartItem>,
        editedCartItemList: List<CartEntry>,
        cartDeletedItemsList: List<CartEntry>,
    ): List<UpdateCartItem>
}
