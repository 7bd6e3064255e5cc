/*
 * Defines the Room wishlist table row; listing_id is its primary key, so each listing is stored at
 * most once.
 */
package com.obvador.platform.component.wishlist.data.datasource.local.room

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "wishlist")
data class RoomWishlistItem(
    @ColumnInfo(name = "product_id")
    val productId: String,
    @androidx.room.PrimaryKey
    @ColumnInfo(name = "listing_id")
    val listingId: String
)
