/*
 * Hides wishlist database creation behind one create() method, which RoomWishlistDatabaseFactory
 * implements.
 */
package com.obvador.platform.component.wishlist.data.factory

import com.obvador.platform.component.wishlist.data.datasource.local.room.database.WishlistDatabase

/**
 * Database factory.
 *
 */
internal interface WishlistDatabaseFactory {
    fun create(): WishlistDatabase
}
