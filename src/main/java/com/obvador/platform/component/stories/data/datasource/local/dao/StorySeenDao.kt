package com.obvador.platform.component.stories.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for [LocalStorySeen].
 */
@Dao
interface StorySeenDao {

    /**
     * Get All Stories [LocalStorySeen].
     *
     * @return List of [LocalStorySeen].
     */
    @Query("SELECT * FROM storySeen WHERE app_identifier = :appIdentifier")
    fun observeStoriesSeen(appIdentifier: String): Flow<List<LocalStorySeen>>

    /**
     * Save a new StorySeen.
     *
     * @param localStorySeen the new [LocalStorySeen] value.
     *
     * A blocking insert: room-compiler 2.6.1 can't read the Kotlin 2.2 metadata of the stdlib's
     * Continuation that a suspend DAO method takes, so the local storage moves the call off the
     * main thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveStorySeen(localStorySeen: LocalStorySeen)
}
