/*
 * Converts one network wishlist entry into its Room row, copying every id and the custom data and
 * adding the given app identifier.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.mapper

import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds

internal class NetworkToLocalWishlistItemIdsMapperImpl : NetworkToLocalWishlistItemIdsMapper {
    override fun mapToLocal(
        networkWishlistItemIds: NetworkWishlistItemIds,
        appIdentifier: String
    ): LocalWishlistItemIds {
        // The key id takes the most specific id present: variant, then listing, then product; for
        // example, variantId null and listingId "L1" gives id "L1", and all three null gives an
        // empty id.
        return LocalWishlistItemIds(
            id = networkWishlistItemIds.variantId
                ?: networkWishlistItemIds.listingId
                ?: networkWishlistItemIds.productId
                ?: "",
            productId = networkWishlistItemIds.productId,
            listingId = networkWishlistItemIds.listingId,
            variantId = networkWishlistItemIds.variantId,
            appIdentifier = appIdentifier,
            customData = networkWishlistItemIds.customData
        )
    }
}
