package com.obvador.platform.notifications.domain.interactor

import kotlinx.coroutines.flow.Flow

/**
 * Whether the user lets the app post notifications; [execute] reads the system setting again, after
 * a permission answer or a visit to the settings.
 */
interface AreNotificationsEnabled {
    operator fun invoke(): Flow<Boolean>

    fun execute()
}
