/*
 * Value for one entry listed by GetWishlistItems: ids, display fields, price and per-size stock.
 */
package com.obvador.platform.component.wishlist.domain.model

data class WishlistItem(
    val platformProductId: String,
    val clientProductId: String,
    val productId: String,
    val listingId: String,
    val brand: String,
    val title: String,
    val thumbnail: String,
    val price: WishlistItemPrice,
    val isInStock: Boolean,
    val relatedProductIDs: List<Int>,
    val relatedExternalProductIDs: List<String>,
    val sizeList: List<WishlistItemSize>,
) {
    /**
     * Empty companion lets extension members be declared on WishlistItem.Companion.
     */
    companion object
}
