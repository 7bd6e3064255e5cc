/*
 * Implements the timestamp repository by passing each call straight to the notifications local
 * storage, which holds the show-notification request time; nothing is cached or converted here.
 */
package com.obvador.platform.notifications.data.repository

import com.obvador.platform.notifications.data.datasource.local.localstorage.NotificationsLocalStorage
import com.obvador.platform.notifications.domain.repository.TimestampRepository

internal class NotificationRepositoryImpl(
    private val notificationsLocalStorage: NotificationsLocalStorage,
) : TimestampRepository {

    override suspend fun getTimestamp(): Long? =
        notificationsLocalStorage.getShowNotificationRequestTime()

    override suspend fun saveTimestamp(time: Long) =
        notificationsLocalStorage.saveShowNotificationRequestTime(time)

}
