package com.obvador.platform.notifications.domain.interactor

/**
 * Keeps the notifications settings: [update] notes that the app has asked now, [syncSettings]
 * reads the system setting again.
 */
interface NotificationsSettingsInteractor {
    suspend fun update()

    suspend fun syncSettings()
}
