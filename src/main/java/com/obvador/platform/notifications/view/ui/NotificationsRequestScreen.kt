/*
 * Resolves whichever NotificationsRequestScreenApi the global Koin instance provides and lets it
 * render, passing the modifier and callbacks through unchanged.
 */
package com.obvador.platform.notifications.view.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent

@Composable
fun NotificationsRequestScreen(
    modifier: Modifier = Modifier,
    allowNotifications: () -> Unit,
    dismiss: () -> Unit,
) {
    KoinJavaComponent.getKoin().get<NotificationsRequestScreenApi>()
        .render(modifier, allowNotifications, dismiss)
}
