/*
 * Persists one Long timestamp in a Preferences DataStore under a fixed key: reads take a single
 * snapshot, and writes go through an atomic edit.
 */
package com.obvador.platform.notifications.data.datasource.local.localstorage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * Implementation of [NotificationsLocalStorage]
 *
 * Handles all the local storage related with notifications
 */
class PoqNotificationsLocalStorage(private val dataStore: DataStore<Preferences>) :
    NotificationsLocalStorage {

    private val showRequestTimeKey = longPreferencesKey("notificationRequestTimeKey")

    override suspend fun getShowNotificationRequestTime(): Long? {
        // first() takes the current snapshot and stops collecting, so later changes are not seen.
        val preferences = dataStore.data.first()

        // Null until a time has been saved under this key.
        return preferences[showRequestTimeKey]
    }

    override suspend fun saveShowNotificationRequestTime(time: Long) {
        dataStore.edit { preferences -> preferences[showRequestTimeKey] = time }
    }
}
