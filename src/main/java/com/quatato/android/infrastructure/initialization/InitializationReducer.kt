/*
 * Records that the lifecycle callbacks are registered; initialize reads this flag so they are
 * never registered twice.
 */
package com.quatato.android.infrastructure.initialization

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

object InitializationReducer {
    fun createReducer(): Reducer<SdkState> = Reducer { state, action ->
        if (action is InitializationAction.LifecycleCallbacksRegistered) {
            state.copy(isLifeCycleCallbacksRegistered = true)
        } else {
            // Every other action passes state through unchanged.
            state
        }
    }
}
