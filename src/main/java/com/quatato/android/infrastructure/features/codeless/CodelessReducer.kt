/*
 * Builds a Reducer that swaps in the configuration carried by SetCodelessConfiguration and returns
 * the same state object for every other action.
 */
package com.quatato.android.infrastructure.features.codeless

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

object CodelessReducer {
    fun reducer(): Reducer<SdkState> = Reducer { state, action ->
        if (action is CodelessActions.SetCodelessConfiguration) {
            state.copy(codelessInteractionTrackingConfiguration = action.config)
        } else {
            state
        }
    }
}
