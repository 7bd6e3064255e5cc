package com.obvador.platform.notifications.domain.interactor

import com.obvador.platform.notifications.domain.repository.TimestampRepository
import kotlinx.coroutines.flow.first

/**
 * Asks only while notifications are off and the app has never asked before.
 */
class NotificationInteractorImpl(
    private val timestampRepository: TimestampRepository,
    private val areNotificationsEnabled: AreNotificationsEnabled
) : NotificationInteractor {

    override suspend fun shouldRequestPermission(): Boolean =
        timestampRepository.getTimestamp() == null && !areNotificationsEnabled().first()
}
