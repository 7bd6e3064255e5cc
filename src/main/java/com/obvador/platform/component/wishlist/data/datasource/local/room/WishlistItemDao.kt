/*
 * Declares the Room queries for the wishlist table, which Room implements behind the database's
 * DAO accessor.
 */
package com.obvador.platform.component.wishlist.data.datasource.local.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

@Dao
internal interface WishlistItemDao {

    @Query("SELECT * FROM wishlist")
    fun getAll(): List<RoomWishlistItem>

    /**
     * Returns a list even though listing_id is the primary key, so it holds zero or one row.
     */
    @Query("SELECT * FROM wishlist WHERE listing_id = :id")
    fun observeByListingId(id: String): Observable<List<RoomWishlistItem>>

    /**
     * REPLACE overwrites any existing row that has the same listing_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: RoomWishlistItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<RoomWishlistItem>)

    @Delete
    fun delete(item: RoomWishlistItem)

    @Query("SELECT COUNT(*) FROM wishlist")
    fun observeCount(): Observable<Int>

    @Query("DELETE FROM wishlist")
    fun clear()
}
