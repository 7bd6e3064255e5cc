package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemSize
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize

/**
 * Mapper that transforms [NetworkWishlistItemSize] into [WishlistItemSize].
 *
 */
class NetworkWishlistItemSizeToDomainMapper :
    Mapper<WishlistItemSize, NetworkWishlistItemSize> {
    /**
     * Missing values default to zero, false or empty. The fields are remapped by position: size
     * becomes optionId, sku becomes optionLabel, price becomes wasPrice, and title becomes
     * displayPrice.
     */
    override fun map(origin: NetworkWishlistItemSize): WishlistItemSize {
        return WishlistItemSize(
            id = origin.id ?: 0,
            isLowOnStock = origin.isLowOnStock ?: false,
            quantity = origin.quantity ?: 0,
            productId = origin.productId ?: 0,
            optionId = origin.size.orEmpty(),
            optionLabel = origin.sku.orEmpty(),
            wasPrice = origin.price ?: 0.0f,
            nowPrice = origin.specialPrice ?: 0.0f,
            displayPrice = origin.title.orEmpty()
        )
    }
}
