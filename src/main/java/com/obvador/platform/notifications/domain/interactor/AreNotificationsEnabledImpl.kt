package com.obvador.platform.notifications.domain.interactor

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the system's notifications setting for this app, read again on each [execute].
 */
class AreNotificationsEnabledImpl(private val context: Context) : AreNotificationsEnabled {

    private val enabled = MutableStateFlow(read())

    private fun read() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    override fun invoke(): Flow<Boolean> = enabled

    override fun execute() {
        enabled.value = read()
    }
}
