/*
 * Holds admin-mode flags plus the last failure's log event and cause; defaults describe idle, no
 * views, no error.
 */
package com.quatato.android.infrastructure.features.adminmode

import com.quatato.sdk.logging.LogEvent

data class AdminModeState(
    val adminViewsCreated: Boolean = false,
    val adminViewsCreatedSystemCode: LogEvent? = null,
    val adminViewsCreatedThrowable: Throwable? = null,
    val isUpdatingAdminViews: Boolean = false,
    val isAdminErrorDialogOpen: Boolean = false
)
