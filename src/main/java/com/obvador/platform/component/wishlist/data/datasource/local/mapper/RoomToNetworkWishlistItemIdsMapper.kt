/*
 * Converts a stored Room wishlist row back into the network id pair, field by field.
 */
package com.obvador.platform.component.wishlist.data.datasource.local.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds

class RoomToNetworkWishlistItemIdsMapper : Mapper<NetworkWishlistItemIds, RoomWishlistItem> {

    override fun map(origin: RoomWishlistItem): NetworkWishlistItemIds {
        // The Room fields are non-null, so values pass through unchanged and no defaults are
        // needed in this direction.
        return NetworkWishlistItemIds(
            productId = origin.productId,
            listingId = origin.listingId
        )
    }
}
