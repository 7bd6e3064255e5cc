/*
 * Selector that reads from the codeless configuration whether web view URL interaction tracking is
 * disabled; JvmName lets Java call it as CodelessSelectors.webViewTrackingDisabled().
 */
@file:JvmName("CodelessSelectors")

package com.quatato.android.infrastructure.features.codeless

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector

fun webViewTrackingDisabled(): Selector<SdkState, Boolean> =
    Selector { state -> state.codelessInteractionTrackingConfiguration.isWebViewUrlInteractionTrackingDisabled }
