/*
 * Turns each action it receives into a LogConfigEvent by reading the stored log-to-file flag and
 * directory through the admin config, then emits that event downstream. It expects only
 * InitializationAction.Reset values, as LoadLogFilterCollector supplies them upstream.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.initialization.InitializationAction
import kotlinx.coroutines.flow.FlowCollector

class LoadLogMapCollector(private val collector: FlowCollector<LogConfigEvent>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast sits outside the try, so a value that is not a Reset throws ClassCastException
        // to the caller instead of becoming a failure event.
        val action = value as InitializationAction.Reset
        val result = try {
            // With no admin config available, the flag falls back to false and the directory to
            // null.
            LogConfigEvent.LoadLogToFileSuccess(
                ServiceLocator.getAdminConfig()?.readLogEnabled() ?: false,
                ServiceLocator.getAdminConfig()?.readLogDirectory()
            )
        } catch (throwable: Throwable) {
            // A read failure is logged with this code and emitted as a failure event rather than
            // ending the flow.
            val systemCode = SystemCode.LOAD_LOG_TO_FILE_FAILURE
            ServiceLocator.getLogger().log(systemCode, throwable)
            LogConfigEvent.LoadLogToFileFailure(systemCode, throwable)
        }
        collector.emit(result)
    }
}
