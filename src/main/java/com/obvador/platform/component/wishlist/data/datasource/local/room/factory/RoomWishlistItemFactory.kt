/*
 * Builds a Room wishlist row from two ids: the client id becomes the listing key and the platform
 * id the product id, as in the version-3 migration.
 */
package com.obvador.platform.component.wishlist.data.datasource.local.room.factory

import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem

internal class RoomWishlistItemFactory : WishlistItemFactory {
    override fun create(
        platformProductId: String,
        clientProductId: String
    ): RoomWishlistItem {
        return RoomWishlistItem(
            listingId = clientProductId,
            productId = platformProductId
        )
    }
}
