/*
 * Applies SdkMode actions to sdkModeState. Setting and updating change the current mode, while
 * SetSdkMode records the design-time mode to return to.
 */
package com.quatato.android.infrastructure.features.sdkmode

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

object SdkModeReducer {
    /**
     * SdkModeChanged reports a change but alters nothing here, and neither does any other action.
     */
    fun reducer(): Reducer<SdkState> = Reducer { state, action ->
        when (action) {
            is SdkModeAction.SdkModeAction, is SdkModeAction.Update ->
                state.copy(sdkModeState = state.sdkModeState.copy(sdkMode = action.sdkMode))
            is SdkModeAction.SetSdkMode ->
                state.copy(sdkModeState = state.sdkModeState.copy(previousDesignTimeMode = action.sdkMode))
            else -> state
        }
    }
}
