/*
 * Derives connectivity flags from the SDK state: a private selector pulls out the network state,
 * and two public selectors map its Wi-Fi and internet fields to booleans. Each flag reads false
 * whenever the state or its network part is null.
 */
@file:JvmName("NetworkSelectors")

package com.quatato.android.infrastructure.network

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.SafeSelectors

private val networkStateSelector: Selector<SdkState?, NetworkState?> =
    Selector { state ->
        selectNetwork(state)
    }

val wifiConnected: Selector<SdkState?, Boolean> = SafeSelectors.createSelector(
    networkStateSelector,
    { networkState: NetworkState? -> networkState?.hasWifi ?: false }
)

val internetConnected: Selector<SdkState?, Boolean> = SafeSelectors.createSelector(
    networkStateSelector,
    { networkState: NetworkState? -> networkState?.hasInternet ?: false }
)

private fun selectNetwork(state: SdkState?): NetworkState? {
    return state?.networkState
}
