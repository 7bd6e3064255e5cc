package com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

/**
 * No action in the SDK changes the full-screen notification state, so the state passes unchanged.
 */
object FullScreenNotificationReducer {
    fun reducer(): Reducer<SdkState> = Reducer { state, _ -> state }
}
