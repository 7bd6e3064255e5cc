/*
 * Regular and special price of a wishlist item, both as Float.
 */
package com.obvador.platform.component.wishlist.domain.model

data class WishlistItemPrice(
    val price: Float,
    val specialPrice: Float,
) {
    companion object
}
