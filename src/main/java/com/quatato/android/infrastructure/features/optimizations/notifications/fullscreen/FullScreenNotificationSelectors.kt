/*
 * Exposes as a Selector over SdkState whether a full-screen notification is visible, a value that
 * defaults to false.
 */
package com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector

object FullScreenNotificationSelectors {
    val fullScreenNotificationSelector: Selector<SdkState, Boolean> =
        Selector { state -> state.fullScreenNotificationState.isVisible }
}
