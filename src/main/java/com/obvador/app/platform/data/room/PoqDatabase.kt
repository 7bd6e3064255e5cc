/*
 * Declares the Room database at schema version 4 with recent_search as its only table. It converts
 * list columns through RoomSearchConverter and exposes the search DAO.
 */
package com.obvador.app.platform.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obvador.app.platform.data.room.search.RoomSearchConverter
import com.obvador.app.platform.data.room.search.RoomSearchDao
import com.obvador.app.platform.data.room.search.RoomSearchItem

/**
 * Class that represents the Room database used by the app
 */
@Database(
    entities = [RoomSearchItem::class],
    version = 4)
@TypeConverters(RoomSearchConverter::class)
internal abstract class PoqDatabase : RoomDatabase() {
    /**
     * Room generates the body. Storage code fetches the DAO through this call on every operation.
     */
    abstract fun getSearchDao(): RoomSearchDao
}
