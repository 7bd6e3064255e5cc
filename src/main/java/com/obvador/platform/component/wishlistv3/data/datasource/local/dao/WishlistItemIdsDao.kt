/*
 * Room DAO for the wishlistItemIds table. Every query and the bulk delete are filtered by
 * app_identifier, so rows stored under one app identifier never mix with another's. The Observable
 * queries are Room reactive queries, which emit again whenever the table changes. Writes return
 * Completable, so nothing runs until someone subscribes.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface WishlistItemIdsDao {

    @Query("SELECT * FROM wishlistItemIds WHERE app_identifier = :appIdentifier")
    fun getItemIds(appIdentifier: String): Observable<List<LocalWishlistItemIds>>

    /**
     * A row that conflicts with an existing key overwrites it instead of failing, so inserting the
     * same item twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(itemList: List<LocalWishlistItemIds>): Completable

    /**
     * Room matches these rows by the entity's primary key; rows that are not stored are skipped.
     */
    @Delete
    fun deleteItems(itemList: List<LocalWishlistItemIds>): Completable

    @Query("DELETE FROM wishlistItemIds WHERE app_identifier = :appIdentifier")
    fun deleteAll(appIdentifier: String): Completable

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true. Both the id and the app identifier
     * must match.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM wishlistItemIds WHERE id = :id AND app_identifier = :appIdentifier)")
    fun containsItem(id: String, appIdentifier: String): Observable<Boolean>

    @Query("SELECT COUNT(*) FROM wishlistItemIds WHERE app_identifier = :appIdentifier")
    fun getItemCount(appIdentifier: String): Observable<Int>
}
