/*
 * Reloads the stored tid each time a ConfigurationAction.Update arrives, reporting progress as
 * actions. Each load emits LoadTidRequest and then either LoadTIDSuccess with the stored token or
 * LoadTIDFailure. The reducer clears the tid on that same update, so the tid stays null until the
 * reload finishes. Because of flatMapLatest, a newer update cancels a load that is still running,
 * so only the latest configuration's result is dispatched.
 */
package com.quatato.android.infrastructure.features.identity

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCodes
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal fun loadTidEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<SdkState> = Epic { actions, state ->
    loadTidFlow(
        epicDispatchers = epicDispatchers,
        actions = actions,
        state = state
    )
}

private fun loadTidFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    state: () -> SdkState
): Flow<Any> = actions
    .filterIsInstance<ConfigurationAction.Update>()
    .flatMapLatest {
        // The inner flow runs once for each update, and the IO dispatcher is set for this flow
        // alone.
        flow {
            // Emitted before the read so the reducer raises isLoadingTid for the whole load.
            emit(IdentityAction.LoadTidRequest)
            emit(
                try {
                    // A null preferenceStorage gives LoadTIDSuccess(null), not a failure. The read runs
                    // on the IO dispatcher because of flowOn.
                    IdentityAction.LoadTIDSuccess(ServiceLocator.getPreferenceStorage()?.token)
                } catch (e: Throwable) {
                    // The attached system code lets the failure be told apart from other identity
                    // errors.
                    IdentityAction.LoadTIDFailure(
                        throwable = e,
                        systemCode = SystemCodes.ERROR_LOADING_TID
                    )
                }
            )
        }.flowOn(epicDispatchers.ioDispatcher)
    }
