/*
 * Builds a reducer over the SDK state that reacts only to phone configuration actions. Each action
 * replaces one field of the nested phone configuration state, and every other field is carried
 * over by the copy.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

fun createReducer(): Reducer<SdkState> {
    return Reducer { currentState: SdkState, action: Any -> reduce(currentState, action) }
}

private fun reduce(currentState: SdkState, action: Any): SdkState {
    val newState = (action as? PhoneConfigurationAction)?.let {
        when (it) {
            is PhoneConfigurationAction.UpdateOrientation -> {
                currentState.copy(
                    phoneConfigurationState =
                        currentState.phoneConfigurationState.copy(
                            orientation = it.orientation)
                )
            }
            is PhoneConfigurationAction.UpdateDimensions -> {
                // A null dimensions value is stored as null and does not keep the previous
                // dimensions, because the copied state itself is never null.
                currentState.copy(
                    phoneConfigurationState =
                        currentState.phoneConfigurationState.copy(
                            dimensions = it.dimensions)
                )
            }
        }
    }
    // If the action is not one of the handled actions, return the current state unchanged
    return newState ?: currentState
}
