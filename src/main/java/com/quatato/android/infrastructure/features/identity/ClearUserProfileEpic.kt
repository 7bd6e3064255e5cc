/*
 * On each IdentityAction.ClearUserProfile, clears the user profile through the runtime manager on
 * the IO dispatcher, then emits IdentityAction.UpdateTid with an empty tid. With no runtime
 * manager, the clear is skipped but UpdateTid is still emitted.
 */
package com.quatato.android.infrastructure.features.identity

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCodes
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

fun clearUserProfileEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<SdkState> {
    return Epic { actions, _ ->
        clearUserProfileFlow(epicDispatchers, actions)
    }
}

private fun clearUserProfileFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>
): Flow<Any> {
    return actions
        .filterIsInstance<IdentityAction.ClearUserProfile>()
        .mapNotNull {
            try {
                ServiceLocator.getRuntimeManager()?.clearUserProfile()
                IdentityAction.UpdateTid("")
            } catch (error: Throwable) {
                ServiceLocator.getLogger().log(
                    SystemCodes.ERROR_CLEARING_USER_PROFILE,
                    error
                )
                // Returning null makes mapNotNull drop this action, so a failed clear emits
                // nothing and the tid is left unchanged.
                null
            }
        }.flowOn(epicDispatchers.ioDispatcher)
}
