/*
 * Epic that answers each PersistRequested action by saving the allowed-interactions data currently
 * held in state. When SDK mode is enabled, it reads the etag, interactions and selection from a
 * single state snapshot. It saves them as one AllowedInteractionsResult through the located
 * repository. It then emits PersistStarted, followed by either PersistSucceeded or PersistFailed.
 * Work runs on the IO dispatcher, and flatMapMerge lets overlapping requests run concurrently, so
 * their saves may finish in any order.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsSelectors.interactionSelection
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsSelectors.allowedInteractions
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsSelectors.restrictions
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsSelectors.isSdkModeEnabled
import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.AllowedInteractionsSystemCode
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun persistAllowedInteractionsEpic(epicDispatchers: CoroutineDispatchers): Epic<SdkState> {
    return Epic { actions, getState -> createPersistFlow(epicDispatchers, actions, getState) }
}

private fun createPersistFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> SdkState
) = actions
    .filterIsInstance<FetchAction.PersistRequested>()
    .flatMapMerge {
        flow<FetchAction> {
            // State is read once per request, so changes made after this point are not included in
            // the save.
            val state = getState()
            if (!isSdkModeEnabled(state)) {
                // With SDK mode off, nothing is emitted for this request, not even PersistStarted.
                return@flow
            }

            emit(FetchAction.PersistStarted)
            // Any throwable from the selectors or the save becomes a PersistFailed action instead
            // of ending the epic's flow.
            try {
                // The etag stored with the result comes from the restrictions selector.
                val etag = restrictions(state)
                val interactions = allowedInteractions(state)
                val selection = interactionSelection(state)
                val result = AllowedInteractionsResult(interactions, etag)

                ServiceLocator.getAllowedInteractionsRepository().save(selection, result)

                ServiceLocator.getLogger().debug(AllowedInteractionsSystemCode.PERSIST_SUCCESS)
                emit(FetchAction.PersistSucceeded)
            } catch (error: Throwable) {
                ServiceLocator.getLogger().log(AllowedInteractionsSystemCode.PERSIST_FAILURE, error, error.message ?: "")
                emit(FetchAction.PersistFailed(AllowedInteractionsSystemCode.PERSIST_FAILURE, error))
            }
        }.flowOn(epicDispatchers.ioDispatcher)
    }
