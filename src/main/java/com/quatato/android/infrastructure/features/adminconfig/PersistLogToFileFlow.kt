/*
 * Emits the events for one log-to-file write: a requested event first, then either a persisted
 * event or a failure that carries the throwable.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PersistLogToFileFlow(private val event: LogConfigEvent.EnableLogToFile) {
    fun create(): Flow<LogConfigEvent> = flow {
        // Emitted before the write begins, so collectors see it even when the write fails.
        emit(LogConfigEvent.LoadLogToFileRequested)
        try {
            // With no admin config available, the write is skipped, yet the persisted event below
            // is still emitted.
            ServiceLocator.getAdminConfig()?.writeLogEnabled(event.logEnabled)
            emit(LogConfigEvent.PersistLogToFileRequested)
        } catch (throwable: Throwable) {
            emit(LogConfigEvent.PersistLogToFileFailure(
                SystemCode.PERSIST_LOG_TO_FILE_FAILURE,
                throwable
            ))
        }
    }
}
