/*
 * Keeps a user id and a session id in a Preferences DataStore. Reads take the first snapshot of
 * the data flow, and writes are edits that suspend until the value is stored.
 */
package com.obvador.app.client.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The Dynamic Yield user and session ids that the cloud settings give, kept on the device.
 */
class DynamicYieldStorage(private val dataStore: DataStore<Preferences>) {

    private val userIdKey: Preferences.Key<String> = stringPreferencesKey("USER_ID_KEY")
    private val sessionIdKey: Preferences.Key<String> = stringPreferencesKey("SESSION_ID_KEY")

    /**
     * A user id that was never saved reads as an empty string, while getSid returns null in that
     * case.
     */
    suspend fun getStoredUserId(): String = dataStore.data.first()[userIdKey].orEmpty()

    /**
     * Returns the same value as getStoredUserId under a second name.
     */
    suspend fun getUid(): String = getStoredUserId()

    suspend fun getSid(): String? = dataStore.data.first()[sessionIdKey]

    suspend fun saveUserId(userId: String) {
        dataStore.edit { settings ->
            settings[userIdKey] = userId
        }
    }

    suspend fun saveSessionId(sessionId: String) {
        dataStore.edit { settings ->
            settings[sessionIdKey] = sessionId
        }
    }
}
