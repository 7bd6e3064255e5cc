/*
 * Declares the local contract for seen stories: a stream of records filtered by app identifier,
 * and a suspending save.
 */
package com.obvador.platform.component.stories.data.datasource.local.localstorage

import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import kotlinx.coroutines.flow.Flow

internal interface StoriesLocalStorage {

    fun observeStoriesSeen(appIdentifier: String): Flow<List<LocalStorySeen>>

    suspend fun saveStorySeen(localStorySeen: LocalStorySeen)
}
