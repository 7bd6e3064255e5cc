package com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen

/**
 * Whether a full-screen notification is on screen.
 */
data class FullScreenNotificationState(
    val isVisible: Boolean = false
)
