/*
 * Room DAO for recent_search. Inserts overwrite any row with the same keyword, and deletes can
 * empty the table, remove one type, or keep only the newest keywords.
 */
package com.obvador.app.platform.data.room.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

@Dao
internal interface RoomSearchDao {

    /**
     * Because keyword is the primary key, a repeated keyword replaces its old row with all the new
     * values, including dateAdded.
     */
    @Insert(onConflict = REPLACE)
    fun insert(item: RoomSearchItem)

    @Query("DELETE FROM recent_search")
    fun deleteAll()

    @Query("DELETE FROM recent_search WHERE type = :type")
    fun deleteByType(type: Int)

    /**
     * Keeps only the ten newest rows and deletes every other row.
     */
    @Query(
        "DELETE FROM recent_search WHERE keyword NOT IN (" +
            "SELECT keyword FROM recent_search ORDER BY dateAdded DESC LIMIT 10" +
            ")",
    )
    fun clearAll()

    /**
     * Newest first, so readers get the most recent searches at the head.
     */
    @Query("SELECT * FROM recent_search ORDER BY dateAdded DESC")
    fun getAll(): List<RoomSearchItem>
}
