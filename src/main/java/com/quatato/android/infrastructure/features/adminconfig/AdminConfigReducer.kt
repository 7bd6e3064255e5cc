/*
 * Builds a Reducer that maps LogConfigEvent actions onto copies of adminConfigState in SdkState
 * and returns the state unchanged for any other action. On success, a null directory becomes an
 * empty string.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

/**
 * Keeps the file-logging settings of the admin configuration screen in SdkState.
 */
object AdminConfigReducer {
    fun reducer(): Reducer<SdkState> = Reducer { state, action ->
        val admin = state.adminConfigState
        when (action) {
            // The request sets the loading flag, and success and failure both clear it, so only
            // those two end a load.
            LogConfigEvent.LoadLogToFileRequested -> state.copy(adminConfigState = admin.copy(isLoadingLogToFile = true))
            is LogConfigEvent.LoadLogToFileSuccess -> state.copy(
                adminConfigState = admin.copy(
                    isLoggingToFile = action.logEnabled,
                    logFileDirectory = action.directory.orEmpty(),
                    isLoadingLogToFile = false
                )
            )
            is LogConfigEvent.LoadLogToFileFailure -> state.copy(adminConfigState = admin.copy(isLoadingLogToFile = false))
            is LogConfigEvent.EnableLogToFile -> state.copy(adminConfigState = admin.copy(isLoggingToFile = action.logEnabled))
            is LogConfigEvent.UpdateLogFileDirectory -> state.copy(adminConfigState = admin.copy(logFileDirectory = action.path))
            // Reset turns file logging off and empties the directory, but leaves
            // isLoadingLogToFile and isAdminConfigOpen as they are.
            LogConfigEvent.ResetLogConfig -> state.copy(adminConfigState = admin.copy(isLoggingToFile = false, logFileDirectory = ""))
            // StartLogging only marks the admin config screen as open and does not change
            // isLoggingToFile.
            LogConfigEvent.StartLogging -> state.copy(adminConfigState = admin.copy(isAdminConfigOpen = true))
            else -> state
        }
    }
}
