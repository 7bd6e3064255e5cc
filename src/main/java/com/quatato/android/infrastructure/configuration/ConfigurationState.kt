/*
 * Holds the SDK's configuration state as immutable values: the current configuration, plus
 * progress flags, errors and log events for fetching the workspace and creating a touchpoint.
 */
package com.quatato.android.infrastructure.configuration

import com.quatato.android.domain.configuration.Configuration
import com.quatato.sdk.logging.LogEvent

data class ConfigurationState (
        val configuration: Configuration? = null,
        val isFetchingWorkspace: Boolean = false,
        val fetchWorkspaceError: Throwable? = null,
        val fetchWorkspaceSystemCode: LogEvent? = null,
        val isCreatingTouchpoint: Boolean = false,
        val createTouchpointSystemCode: LogEvent? = null,
        val createTouchpointError: Throwable? = null
)
