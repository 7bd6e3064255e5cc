/*
 * One size variant of a wishlist item, with its own stock, SKU and prices.
 */
package com.obvador.platform.component.wishlist.domain.model

data class WishlistItemSize(
    val id: Int,
    val isLowOnStock: Boolean,
    val quantity: Int,
    val productId: Int,
    val size: String,
    val sku: String,
    val price: Float,
    val specialPrice: Float,
    val title: String,
) {
    companion object
}
