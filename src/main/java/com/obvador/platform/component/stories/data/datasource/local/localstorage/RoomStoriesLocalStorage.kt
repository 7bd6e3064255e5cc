/*
 * Backs the seen-stories storage with Room, shaping reads for collectors and running the DAO's
 * blocking insert on the IO dispatcher.
 */
package com.obvador.platform.component.stories.data.datasource.local.localstorage

import com.obvador.platform.component.stories.data.datasource.local.dao.StorySeenDao
import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

internal class RoomStoriesLocalStorage(private val roomStoriesDao: StorySeenDao) : StoriesLocalStorage {
    override fun observeStoriesSeen(appIdentifier: String): Flow<List<LocalStorySeen>> {
        // Emits an empty list before the first query result so collectors can render at once;
        // distinctUntilChanged then drops that first result when it is also empty.
        return roomStoriesDao.observeStoriesSeen(appIdentifier).onStart { emit(emptyList()) }.distinctUntilChanged()
    }

    override suspend fun saveStorySeen(localStorySeen: LocalStorySeen) {
        withContext(Dispatchers.IO) { roomStoriesDao.saveStorySeen(localStorySeen = localStorySeen) }
    }
}
