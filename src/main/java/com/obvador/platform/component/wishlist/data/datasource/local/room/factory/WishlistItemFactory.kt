/*
 * Abstracts creating a Room wishlist row from platform and client product ids.
 */
package com.obvador.platform.component.wishlist.data.datasource.local.room.factory

import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem

internal interface WishlistItemFactory {
    fun create(
        platformProductId: String,
        clientProductId: String
    ): RoomWishlistItem
}
