/*
 * Stores one recommendations session id as a string preference in a DataStore, reading the latest
 * stored snapshot and writing through edit.
 */
package com.obvador.app.client.data.datasource.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class RecommendationsLocalStorage(private val dataStore: DataStore<Preferences>) {
    private companion object

    private val sessionIdKey: Preferences.Key<String> =
        stringPreferencesKey("SESSION_ID_KEY")

    suspend fun getSessionId(): String? {
        // Reads a single snapshot and returns null when nothing is stored under the key.
        return dataStore.data.first()[sessionIdKey]
    }

    suspend fun saveSessionId(sessionId: String) {
        dataStore.edit { settings ->
            settings[sessionIdKey] = sessionId
        }
    }
}
