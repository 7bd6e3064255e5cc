/*
 * Exposes whether SSL was updated by reading securityState out of SdkState through a selector
 * chain.
 */
package com.quatato.android.infrastructure.security

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSelector

private val securityStateSelector: Selector<SdkState, SecurityState?> = Selector { state ->
    selectSecurityState(state)
}

/**
 * Returns false when the state or its securityState is null, so callers always get a Boolean.
 */
val sslUpdatedSelector: Selector<SdkState, Boolean> =
        createSelector(securityStateSelector) { securityState -> securityState?.sslUpdated ?: false }

private fun selectSecurityState(state: SdkState?): SecurityState? = state?.securityState
