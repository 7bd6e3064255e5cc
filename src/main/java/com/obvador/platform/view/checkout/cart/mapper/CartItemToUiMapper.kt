/*
 * Copies a domain CartItem field by field into the CartEntry.CartItem row used in the cart list,
 * with no conversion of any value.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.view.checkout.cart.model.CartEntry

public class CartItemToUiMapper : Mapper<CartEntry.CartItem, CartItem> {

    /**
     * The unnamed second argument is always false, so every mapped row starts with that flag
     * unset; all other fields keep the same names and values as the domain item.
     */
    override fun map(origin: CartItem): CartEntry.CartItem = CartEntry.CartItem(
        id = origin.id,
        false,
        productId = origin.productId,
        listingId = origin.listingId,
        brand = origin.brand,
        color = origin.color,
        isInStock = origin.isInStock,
        title = origin.title,
        thumbnailUrl = origin.thumbnailUrl,
        quantity = origin.quantity,
        variantId = origin.variantId,
        variantName = origin.variantName,
        price = origin.price,
        total = origin.total,
        promotions = origin.promotions,
        customData = origin.customData
    )
}
