/*
 * Converts network wishlist ids into a Room row for local storage.
 */
package com.obvador.platform.component.wishlist.data.datasource.local.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds

class NetworkToRoomWishlistItemMapper : Mapper<RoomWishlistItem, NetworkWishlistItemIds> {

    override fun map(origin: NetworkWishlistItemIds): RoomWishlistItem {
        // Null ids become empty strings to fit the non-null columns, so every entry without an id
        // shares one primary key.
        return RoomWishlistItem(
            productId = origin.productId ?: "",
            listingId = origin.listingId ?: ""
        )
    }
}
