package com.obvador.platform.component.stories.data.datasource.local.dao

import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for [LocalStorySeen].
 */
interface StorySeenDao {

    /**
     * Get All Stories [LocalStorySeen].
     *
     * @return List of [LocalStorySeen].
     */
    fun observeStoriesSeen(appIdentifier: String): Flow<List<LocalStorySeen>>

    /**
     * Save a new StorySeen.
     *
     * @param localStorySeen the new [LocalStorySeen] value.
     */
    suspend fun saveStorySeen(localStorySeen: LocalStorySeen)
}
