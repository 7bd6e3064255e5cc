package com.obvador.platform.notifications.data.datasource.local.localstorage

/**
 * Local storage functions for notifications.
 *
 * @see PoqNotificationsLocalStorage For the actual implementation of this interface.
 */
interface NotificationsLocalStorage {
    /**
     * Retrieves the timestamp when the notification permission request was last shown.
     *
     * @return The stored timestamp of the last notification permission
     * request, or `null` if it has not been recorded yet.
     */
    suspend fun getShowNotificationRequestTime(): Long?

    /**
     * Saves the timestamp when the notification permission request was shown.
     *
     * @param time The timestamp to persist.
     */
    suspend fun saveShowNotificationRequestTime(time: Long)
}
