/*
 * Supplies a thunk that drops a design-time SDK mode when no access token exists, then closes the
 * login screen. It reads the current mode, may run the set-mode thunk with the same dispatcher and
 * state getter, and then dispatches CloseLoginScreen.
 */
package com.quatato.android.infrastructure.login

import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeRules
import com.quatato.android.infrastructure.features.sdkmode.createSetSdkModeThunk
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.ActionDispatcher
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware

object LoginThunks {

    fun createThunk(): ThunkMiddleware<SdkState> =
        ThunkMiddleware(::handleSdkModeChange)

    private fun handleSdkModeChange(
        dispatcher: ActionDispatcher,
        getState: () -> SdkState
    ): Any? =
        try {
            val currentState = getState()
            // A missing mode counts as DESIGN_TIME_OFF, and the token check applies only if that
            // mode is among the design-time modes.
            val sdkMode = com.quatato.android.infrastructure.features.sdkmode.sdkModeSelector.invoke(currentState)
                ?: SdkMode.DESIGN_TIME_OFF
            // Without an access token a design-time mode cannot stay active
            if (SdkModeRules.designTimeModes().contains(sdkMode)
                && !com.quatato.android.infrastructure.authentication.hasAccessTokenSelector.invoke(currentState)
            ) {
                createSetSdkModeThunk(SdkMode.DESIGN_TIME_OFF)
                    .invoke(dispatcher, getState)
            }

            dispatcher(LoginScreenAction.CloseLoginScreen)
        } catch (e: Exception) {
            // Exceptions from reading state, the nested thunk or the dispatch are logged, not
            // propagated. If the failure comes earlier, CloseLoginScreen is not dispatched.
            ServiceLocator.getLogger().error(e)
        }
}
