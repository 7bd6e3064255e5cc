package com.obvador.platform.notifications.domain.interactor

/**
 * Says whether the app should ask for the notifications permission now: the main screen shows its
 * prompt and the onboarding its notifications page only then.
 */
interface NotificationInteractor {
    suspend fun shouldRequestPermission(): Boolean

    suspend fun shouldRequestNotificationPermission(): Boolean = shouldRequestPermission()
}
