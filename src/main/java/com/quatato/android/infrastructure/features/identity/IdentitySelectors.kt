/*
 * Builds the tid and loading selectors over SdkState by reading the identityState slice first and
 * then applying the per-field selector.
 */
@file:JvmName("IdentitySelectors")

package com.quatato.android.infrastructure.features.identity

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector

/**
 * A null SdkState gives a null slice, which the field selectors turn into their defaults.
 */
private val stateSelector = Selector<SdkState, IdentityState?> { state ->
    state?.identityState
}

internal val tidSelector = createSafeSelector(
    stateSelector,
    TidSelector
)

internal val isLoadingSelector = createSafeSelector(
    stateSelector,
    IsLoadingTidSelector
)
