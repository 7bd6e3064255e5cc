/*
 * Folds login-screen, SDK-mode and login-success actions into the loginState slice of SdkState,
 * returning a new copy. Any other action returns the state unchanged.
 */
package com.quatato.android.infrastructure.login

import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

object LoginReducer {

    fun createReducer(): Reducer<SdkState> {
        return Reducer(::reduce)
    }

    /**
     * While loginState is null, the screen actions and login success leave it null through the
     * safe call. Only a SetSdkMode to a non-runtime mode creates it.
     */
    private fun reduce(currentState: SdkState, action: Any): SdkState =
        when (action) {
            is LoginScreenAction ->
                when (action) {
                    LoginScreenAction.OpenLoginScreen ->
                        currentState.copy(
                            loginState = currentState.loginState?.withLoginScreenOpen(true)
                        )

                    LoginScreenAction.CloseLoginScreen ->
                        currentState.copy(
                            loginState = currentState.loginState?.withLoginScreenOpen(false)
                        )
                }

            is SdkModeAction.SetSdkMode ->
                currentState.copy(loginState =
                when {
                    // Switching to RUNTIME drops the slice along with its open flag. For example,
                    // an open state followed by SetSdkMode(RUNTIME) gives null.
                    action.sdkMode == SdkMode.RUNTIME &&
                            currentState.loginState != null ->
                        null

                    // A non-runtime mode creates a closed LoginState only when none exists, so
                    // repeating a design-time mode keeps an open screen open.
                    action.sdkMode != SdkMode.RUNTIME &&
                            currentState.loginState == null ->
                        LoginState()

                    else -> currentState.loginState
                })

            is AuthenticationAction.PerformLoginSuccess ->
                currentState.copy(loginState =
                currentState.loginState?.withLoginScreenOpen(false)
                )

            else -> currentState
        }
}
