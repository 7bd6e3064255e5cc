/*
 * Reacts to opt-out updates that come from the user by clearing the stored session and emitting an
 * identity action that updates the tid. Only Updated actions whose user field is true pass the
 * filters. Every other action yields nothing, and the storage work runs on the I/O dispatcher.
 */
package com.quatato.android.infrastructure.features.optout

import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.features.identity.IdentityAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull

fun optOutTrueEpic(epicDispatchers: CoroutineDispatchers): Epic<SdkState> {
    return Epic<SdkState> { actions, _ ->

        actions
            .filterIsInstance<OptOutAction.Updated>()
            .mapLatest { updated ->
                updated
            }
            .filter { updated ->
                updated.user
            }
            .mapNotNull {
                // Failures are logged and the action is dropped.
                try {
                    // If no preference storage is available, clearing is skipped but the UpdateTid
                    // action is still emitted.
                    ServiceLocator.getPreferenceStorage()?.clearSession()
                    IdentityAction.UpdateTid("")
                } catch (e: Throwable) {
                    ServiceLocator.getLogger().error(e)
                    null
                }
            }.flowOn(epicDispatchers.ioDispatcher)
    }
}
