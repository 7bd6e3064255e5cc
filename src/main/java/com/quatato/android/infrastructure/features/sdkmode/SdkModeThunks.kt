/*
 * Builds a thunk that reads the current state and ignores the request in USER configuration mode.
 * Otherwise it dispatches the requested mode, and when the mode in force was a design-time mode
 * and the new one is a previous-mode-saving mode, it also dispatches SetSdkMode carrying that
 * earlier mode.
 */
package com.quatato.android.infrastructure.features.sdkmode

import com.quatato.ServiceLocator
import com.quatato.android.state.SdkState
import com.quatato.mobile.configuration.ConfigurationMode
import com.quatato.sdk.state.ActionDispatcher
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware

/**
 * Creates the Thunk that sets the SDK Mode.
 * @param newSdkMode The incoming mode.
 */
fun createSetSdkModeThunk(newSdkMode: SdkMode?): ThunkMiddleware<SdkState> {
    return ThunkMiddleware { dispatcher: ActionDispatcher, getState: () -> SdkState ->
        try {
            val state: SdkState = getState.invoke()
            val configurationMode: ConfigurationMode = com.quatato.android.infrastructure.configuration.mode.invoke(state)
            // Read before anything is dispatched, so this is the mode that was in force when the
            // thunk started; a state with no mode counts as RUNTIME.
            val finalMode: SdkMode =
                sdkModeSelector.invoke(state) ?: SdkMode.RUNTIME
            // SDK mode changes are ignored in USER configuration mode
            if (configurationMode != ConfigurationMode.USER) {
                // A null request is applied as DESIGN_TIME_OFF.
                val modeBeingApplied: SdkMode = newSdkMode ?: SdkMode.DESIGN_TIME_OFF
                dispatcher.dispatch(SdkModeAction.SdkModeAction(modeBeingApplied))
                if (SdkModeRules.designTimeModes().contains(finalMode) && SdkModeRules.previousModeSavingModes()
                        .contains(modeBeingApplied)
                ) {
                    dispatcher.dispatch(SdkModeAction.SetSdkMode(finalMode))
                }
            }
        } catch (ex: Exception) {
            // Any Exception from reading state or dispatching is logged and not rethrown.
            ServiceLocator.getLogger().error(ex)
        }
    }
}
