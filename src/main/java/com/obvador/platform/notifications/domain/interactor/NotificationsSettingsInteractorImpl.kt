package com.obvador.platform.notifications.domain.interactor

import com.obvador.platform.notifications.domain.repository.TimestampRepository

/**
 * Stores the time of the permission request and refreshes the enabled state.
 */
class NotificationsSettingsInteractorImpl(
    private val timestampRepository: TimestampRepository,
    private val areNotificationsEnabled: AreNotificationsEnabled
) : NotificationsSettingsInteractor {

    override suspend fun update() = timestampRepository.saveTimestamp(System.currentTimeMillis())

    override suspend fun syncSettings() = areNotificationsEnabled.execute()
}
