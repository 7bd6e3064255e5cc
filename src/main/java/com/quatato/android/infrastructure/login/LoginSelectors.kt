/*
 * Derives login visibility, loading and error values from SdkState by combining the loginState
 * slice with authentication and configuration selectors.
 */
package com.quatato.android.infrastructure.login

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.map
import com.quatato.sdk.state.reselect.safe.zip
import com.quatato.sdk.state.reselect.safe.zip3

object LoginSelectors {
    private val loginState: Selector<SdkState, LoginState?> = Selector(::selectLoginState)

    /**
     * A null slice, as in runtime mode, reads as closed.
     */
    private val loginScreenOpen = loginState.map { state ->
        state?.isLoginScreenOpen() ?: false
    }

    /**
     * True while any one of authenticating, fetching the workspace or creating a touchpoint is
     * true.
     */
    val loginLoading = com.quatato.android.infrastructure.authentication.isAuthenticatingSelector.zip3(
        com.quatato.android.infrastructure.configuration.isFetchingWorkspace,
        com.quatato.android.infrastructure.configuration.isCreatingTouchpoint
    ) { isAuthenticating: Boolean, isFetchingWorkspace: Boolean, isCreatingTouchpoint: Boolean ->
        isAuthenticating || isFetchingWorkspace || isCreatingTouchpoint
    }

    /**
     * Visible whenever loginLoading holds, even if the screen was never opened.
     */
    val loginScreenVisible =
        loginScreenOpen.zip(
            loginLoading
        ) { isOpen: Boolean, isLoading: Boolean -> isOpen || isLoading }

    /**
     * Pairs the result code with the error, either of which may be null.
     */
    val loginError = com.quatato.android.infrastructure.authentication.resultCodeSelector.zip(
        com.quatato.android.infrastructure.authentication.errorSelector
    ) { resultCode: Int?, error: Throwable? -> resultCode to error }

    /**
     * A null root state yields null rather than failing.
     */
    private fun selectLoginState(rootState: SdkState?): LoginState? =
        rootState?.loginState
}
