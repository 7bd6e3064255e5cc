/*
 * Converts a network wishlist item into the domain WishlistItem, replacing each missing network
 * field with a default and handing the size list to an injected list mapper.
 */
package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemSize
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.component.wishlist.domain.model.WishlistItemPrice
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize

/**
 * Mapper that transforms [NetworkWishlistItem] into [WishlistItem].
 *
 */
internal class NetworkToDomainWishlistItemMapper(
    private val networkToDomainWishlistItemSizeListMapper: ListMapper2<List<WishlistItemSize>, List<NetworkWishlistItemSize>>
) : Mapper<WishlistItem, NetworkWishlistItem> {
    /**
     * A null id becomes "0", other missing strings and lists become empty, prices default to 0.0f
     * and stock to false; clientProductId prefers colorGroupID and falls back to externalID, so
     * colorGroupID null with externalID "A1" gives "A1"; a null sizeList is passed on as an empty
     * list, so the size mapper never receives null.
     */
    override fun map(origin: NetworkWishlistItem): WishlistItem =
        WishlistItem(
            platformProductId = origin.id ?: "0",
            productId = origin.externalID.orEmpty(),
            clientProductId = origin.colorGroupID ?: origin.externalID.orEmpty(),
            listingId = origin.compatibility?.listingId.orEmpty(),
            brand = origin.brand.orEmpty(),
            title = origin.title.orEmpty(),
            thumbnail = origin.thumbnailUrl.orEmpty(),
            price = WishlistItemPrice(
                origin.price ?: 0.0f,
                origin.specialPrice ?: 0.0f
            ),
            isInStock = origin.isInStock ?: false,
            relatedProductIDs = origin.relatedProductIDs.orEmpty(),
            relatedExternalProductIDs = origin.relatedExternalProductIDs.orEmpty(),
            sizeList = networkToDomainWishlistItemSizeListMapper.map(origin.sizeList.orEmpty())
        )
}
