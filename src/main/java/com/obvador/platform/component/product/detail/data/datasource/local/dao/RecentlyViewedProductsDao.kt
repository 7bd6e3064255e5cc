/*
 * Room access to the recentlyViewedProducts table, always scoped by app identifier: insert rows,
 * trim them to the newest ones, and observe them newest first.
 */
package com.obvador.platform.component.product.detail.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import io.reactivex.Observable

@Dao
interface RecentlyViewedProductsDao {

  /**
   * REPLACE overwrites a row with the same listing_id and app_identifier, so viewing a product
   * again refreshes its timestamp instead of adding a duplicate.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(item: LocalRecentlyViewedIds)

  @Query(
    "DELETE FROM recentlyViewedProducts WHERE app_identifier = :appIdentifier AND listing_id NOT IN " +
      "(SELECT listing_id FROM recentlyViewedProducts WHERE app_identifier = :appIdentifier ORDER BY timestamp DESC LIMIT :count)"
  )
  /**
   * Keeps only the count newest rows for this app identifier; with count 30 and 31 rows stored,
   * only the oldest row is deleted.
   */
  fun keepLatest(appIdentifier: String, count: Int)

  @Query("SELECT * FROM recentlyViewedProducts WHERE app_identifier = :appIdentifier ORDER BY timestamp DESC")
  fun getByAppIdentifier(appIdentifier: String): Observable<List<LocalRecentlyViewedIds>>
}
