/*
 * Reduces actions into SdkState, changing only the identity transfer configuration.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

internal fun createReducer(): Reducer<SdkState> {
    return Reducer { currentState, action -> reduce(currentState, action) }
}

private fun reduce(
    currentState: SdkState,
    action: Any
): SdkState {
    // Other actions return the same state; the inner when must cover every TransferAction
    // subclass, so adding a subclass requires handling it here.
    return when (action) {
        is TransferAction -> when (action) {
            is TransferAction.UpdateConfiguration -> currentState.copy(
                identityTransferConfiguration = action.identityTransferConfiguration
            )
        }

        else -> currentState
    }
}
