package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Persist the changed log-file directory path, and reset the log to use the new directory.
 */
internal fun setLogFileDirectoryLocationEpic(
  epicDispatchers: CoroutineDispatchers
): Epic<SdkState> = Epic { actions, getState -> actions.runSetLogFileDirectoryLocation(epicDispatchers, getState) }

/**
 * Only UpdateLogFileDirectory actions are handled. flatMapConcat runs each update's flow
 * in turn, so updates finish in the order they arrive.
 */
private fun Flow<*>.runSetLogFileDirectoryLocation(
  epicDispatchers: CoroutineDispatchers,
  getState: () -> SdkState
): Flow<LogConfigEvent> = filterIsInstance<LogConfigEvent.UpdateLogFileDirectory>().flatMapConcat { updateAction ->
  flow {
    emit(LogConfigEvent.LoadLogToFileRequested)
    try {
      // With no admin config the write is skipped and the reset below still runs.
      ServiceLocator.getAdminConfig()?.writeLogDirectory(updateAction.path)
    } catch (t: Throwable) {
      emit(LogConfigEvent.SetDirectoryPathFailure(SystemCode.PERSIST_LOG_TO_FILE_FAILURE, t))
      // Stop here so the log is never reset to a directory that was not persisted.
      return@flow
    }
    try {
      emit(LogConfigEvent.ResetLogConfig)
    } catch (t: Throwable) {
      emit(LogConfigEvent.SetDirectoryPathFailure(SystemCode.PERSIST_LOG_TO_FILE_FAILURE, t))
    }
  }.flowOn(epicDispatchers.ioDispatcher)
}
