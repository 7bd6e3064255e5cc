/*
 * Converts one legacy network size, in which any field may be null, into a domain size whose
 * fields are all non-null.
 */
package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemSize
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize

/**
 * Mapper that transforms [NetworkWishlistItemSize] into [WishlistItemSize].
 *
 */
class NetworkToDomainWishlistItemSizeMapper :
    Mapper<WishlistItemSize, NetworkWishlistItemSize> {
    /**
     * Missing values default to zero, false or empty.
     */
    override fun map(origin: NetworkWishlistItemSize): WishlistItemSize {
        // Each field falls back on its own, so specialPrice never borrows from price; for example,
        // price 20.0 and specialPrice null give price 20.0 and specialPrice 0.0, and a sent 0
        // cannot be told apart from a missing value.
        return WishlistItemSize(
            id = origin.id ?: 0,
            isLowOnStock = origin.isLowOnStock ?: false,
            quantity = origin.quantity ?: 0,
            productId = origin.productId ?: 0,
            size = origin.size.orEmpty(),
            sku = origin.sku.orEmpty(),
            price = origin.price ?: 0.0f,
            specialPrice = origin.specialPrice ?: 0.0f,
            title = origin.title.orEmpty()
        )
    }
}
