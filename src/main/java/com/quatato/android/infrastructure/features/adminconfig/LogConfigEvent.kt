/*
 * Defines the events dispatched to the store for log configuration: toggling file logging,
 * changing or resetting the log directory, and request, success and failure steps for loading,
 * persisting and setting it.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.sdk.logging.LogEvent

sealed class LogConfigEvent {
    data class EnableLogToFile(val logEnabled: Boolean) : LogConfigEvent()
    data class UpdateLogFileDirectory(val path: String) : LogConfigEvent()

    object ResetLogConfig : LogConfigEvent()

    data class SetDirectoryPathFailure(val systemCode: LogEvent, val throwable: Throwable?) :
        LogConfigEvent()

    object LoadLogToFileRequested : LogConfigEvent()

    object PersistLogToFileRequested : LogConfigEvent()
    data class LoadLogToFileSuccess(val logEnabled: Boolean, val directory: String?) :
        LogConfigEvent()

    data class PersistLogToFileFailure(val systemCode: LogEvent, val throwable: Throwable?) :
        LogConfigEvent()

    object SetDirectoryPathRequested : LogConfigEvent()

    object ClearLogFile : LogConfigEvent()

    object StartLogging : LogConfigEvent()

    /**
     * Unlike the other failure events, both the code and the cause may be null here.
     */
    data class LoadLogToFileFailure(val systemCode: LogEvent?, val throwable: Throwable?) :
        LogConfigEvent()
}
