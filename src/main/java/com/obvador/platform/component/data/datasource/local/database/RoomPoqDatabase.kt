/*
 * Room database holding four local tables: recently viewed listing ids, the stored user, wishlist
 * item ids and seen stories. Room generates the implementation, and each abstract getter hands out
 * the DAO for one of these tables.
 */
package com.obvador.platform.component.data.datasource.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obvador.platform.component.product.detail.data.datasource.local.dao.RecentlyViewedProductsDao
import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.user.data.datasource.local.model.StoredUser
import com.obvador.platform.component.stories.data.datasource.local.dao.StorySeenDao
import com.obvador.platform.component.wishlistv3.data.datasource.local.dao.WishlistItemIdsDao
import com.obvador.platform.user.data.datasource.local.dao.UserDao

/**
 * The version must move with RoomPoqMigrationsImpl, whose last step ends at 8. Adding an entity or
 * column means raising this and adding a matching 8 to 9 migration.
 */
@Database(
    entities = [LocalRecentlyViewedIds::class, StoredUser::class, LocalWishlistItemIds::class, LocalStorySeen::class],
    version = 8,
    exportSchema = false
)
@TypeConverters(RoomPoqConverters::class)
abstract class RoomPoqDatabase : RoomDatabase() {
    abstract fun getProductDetailDao(): RecentlyViewedProductsDao
    abstract fun getUserDao(): UserDao
    abstract fun getWishlistDao(): WishlistItemIdsDao
    abstract fun getStoriesDao(): StorySeenDao
}
