/*
 * Immutable state for log-to-file settings, their loading progress and whether admin configuration
 * is open.
 */
package com.quatato.android.infrastructure.features.adminconfig

data class AdminConfigState(
    val isLoggingToFile: Boolean = false,
    val isLoadingLogToFile: Boolean = true,
    val logFileDirectory: String = "",
    val isAdminConfigOpen: Boolean = false
)
