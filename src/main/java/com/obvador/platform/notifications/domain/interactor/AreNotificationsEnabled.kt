package com.obvador.platform.notifications.domain.interactor

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the user lets the app post notifications. [execute] reads the system setting again,
 * after the user answered the permission prompt; collectors get each change.
 */
class AreNotificationsEnabled(private val context: Context) {

    private val enabled = MutableStateFlow(read())

    private fun read() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun execute() {
        enabled.value = read()
    }

    operator fun invoke(): StateFlow<Boolean> = enabled
}
