/*
 * Declares the Room database that holds only the wishlist table and exposes its DAO.
 */
package com.obvador.platform.component.wishlist.data.datasource.local.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.local.room.WishlistItemDao

/**
 * Upgrades from versions 1 and 2 reach this version 3 through the migration chain.
 */
@Database(entities = [RoomWishlistItem::class], version = 3)
internal abstract class WishlistDatabase : RoomDatabase() {
    abstract val wishlistItemDao: WishlistItemDao
}
