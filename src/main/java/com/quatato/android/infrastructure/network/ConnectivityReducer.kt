/*
 * Applies UpdateConnectivity to the network part of SdkState and returns the state unchanged for
 * every other action.
 */
package com.quatato.android.infrastructure.network

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

fun connectivityReducer(): Reducer<SdkState> {
    return Reducer { currentState: SdkState, action: Any -> reduceConnectivity(currentState, action) }
}

private fun reduceConnectivity(currentState: SdkState, action: Any): SdkState {
    return when (action) {
        is ConnectivityAction.UpdateConnectivity -> {
            // Null fields fall back to current values. For example, hasWifi=false with
            // hasInternet=null on a true/true state gives Wi-Fi false and internet true.
            val hasWifi = action.hasWifi ?: currentState.networkState.hasWifi
            val hasInternet = action.hasInternet ?: currentState.networkState.hasInternet
            currentState.copy(networkState = currentState.networkState.copy(
                hasWifi = hasWifi,
                hasInternet = hasInternet
            ))
        }
        else -> currentState
    }
}
