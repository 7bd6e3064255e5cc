package com.quatato.android.infrastructure.features.identity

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
import kotlinx.coroutines.flow.mapNotNull

internal fun createPersistTidEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<SdkState> = Epic { actions, getState ->
    persistTidEpic(
        epicDispatchers,
        actions,
        getState
    )
}

/**
 * Each TidReceived with a non-null tid starts its own save flow, and flatMapConcat runs them
 * one after another, so saves finish in the order they were received.
 */
private fun persistTidEpic(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> SdkState
): Flow<Any> =
    actions
        .filterIsInstance<IdentityAction.UpdateTid>()
        .mapNotNull { action -> action.tid }
        .flatMapConcat { idFromTid: String ->
            flow {
                // PersistTidRequest is emitted before the write, so PersistTidFailure always follows a start.
                // Any Throwable becomes SaveFailed.
                try {
                    emit(IdentityAction.PersistTidRequest)

                    // Without preference storage nothing is written, yet SaveSucceeded is still
                    // emitted.
                    ServiceLocator.getPreferenceStorage()?.setToken(idFromTid)

                    emit(IdentityAction.PersistTidSuccess)
                } catch (ex: Throwable) {
                    emit(
                        IdentityAction.PersistTidFailure(
                            SystemCode.FAILED_TO_SAVE_TID,
                            ex
                        )
                    )
                }
            }.flowOn(epicDispatchers.ioDispatcher)
        }
