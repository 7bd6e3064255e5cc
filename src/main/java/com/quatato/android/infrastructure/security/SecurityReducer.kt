/*
 * Applies SecurityAction values to SdkState. An SSL error or success sets the matching flag in
 * securityState to true. NoOpAction and any non-security action return the current state
 * unchanged.
 */
package com.quatato.android.infrastructure.security

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

fun securityReducer(): Reducer<SdkState> = Reducer { currentState, action ->
    reduce(currentState, action)
}

private fun reduce(currentState: SdkState, action: Any): SdkState =
        when (action) {
            is SecurityAction ->
                when (action) {
                    SecurityAction.NoOpAction -> currentState
                    SecurityAction.ErrorUpdatingSslAction -> {
                        // This reducer never clears either flag, so an error followed by a success
                        // leaves both errorUpdatingSsl and sslUpdated true.
                        val updatedSecurityState = currentState.securityState.copy(errorUpdatingSsl = true)
                        currentState.copy(securityState = updatedSecurityState)
                    }
                    SecurityAction.SslUpdatedAction -> {
                        val updatedSecurityState = currentState.securityState.copy(sslUpdated = true)
                        currentState.copy(securityState = updatedSecurityState)
                    }
                }
            else -> currentState
        }
