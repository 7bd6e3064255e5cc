/*
 * Declares the replaceable notification request UI: render draws the screen and receives the allow
 * and dismiss callbacks.
 */
package com.obvador.platform.notifications.view.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

interface NotificationsRequestScreenApi : KoinAware {

    @Composable
    fun render(modifier: Modifier, onAllowNotifications: () -> Unit, onDismiss: () -> Unit)
}
