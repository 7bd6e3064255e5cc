/*
 * Writes the key and value carried by each app-install success action to preference storage, then
 * emits a no-op action, so the store receives nothing to reduce from this epic.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.ServiceLocator
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * A [Epic] for saving the application installation sent flag to persistent storage
 */
fun saveAppInstallSentEpic(
    epicDispatchers: CoroutineDispatchers
) = Epic<SdkState> { actions, _ ->
    createSaveAppInstallSentFlow(
        epicDispatchers,
        actions
    )
}

/**
 * flowOn moves only the filtering and storage writes to the IO dispatcher; the final map runs in
 * the collector's context.
 */
private fun createSaveAppInstallSentFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<*>
): Flow<Any> =
    actions
        .filterIsInstance<AppInstallActions.AppInstallSuccessAction>()
        .onEach { action ->
            @Suppress("TooGenericExceptionCaught")
            try {
                // A missing storage silently skips the write, and a thrown error is only logged,
                // so the stream continues.
                ServiceLocator.getPreferenceStorage()?.storeValue(action.key, action.value)
            } catch (e: Throwable) {
                ServiceLocator.getLogger().error(e)
            }
        }
        .flowOn(epicDispatchers.ioDispatcher)
        .map { EpicAction.NoAction }
