package com.obvador.platform.component.data.datasource.local.database

import androidx.room.RoomDatabase
import com.obvador.platform.component.product.detail.data.datasource.local.dao.RecentlyViewedProductsDao
import com.obvador.platform.component.stories.data.datasource.local.dao.StorySeenDao
import com.obvador.platform.component.wishlistv3.data.datasource.local.dao.WishlistItemIdsDao
import com.obvador.platform.user.data.datasource.local.dao.UserDao

/**
 * Single Room database holding recently viewed products, users, wishlist item ids and seen
 * stories, each reached through its own DAO.
 */
abstract class RoomPoqDatabase : RoomDatabase() {
    abstract fun getProductDetailDao(): RecentlyViewedProductsDao
    abstract fun getUserDao(): UserDao
    abstract fun getWishlistDao(): WishlistItemIdsDao
    abstract fun getStoriesDao(): StorySeenDao
}
