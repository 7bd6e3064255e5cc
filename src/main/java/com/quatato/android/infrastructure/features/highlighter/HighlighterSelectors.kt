@file:JvmName("HighlighterSelectors")

package com.quatato.android.infrastructure.features.highlighter

import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.sdkModeSelector
import com.quatato.android.state.SdkState

/** Views are highlighted while the design-time tools are on. */
fun isHighlightActive(state: SdkState): Boolean = sdkModeSelector(state) == SdkMode.DESIGN_TIME_ON

/** Capture mode is on while capture preferences are open for an interaction. */
fun isCaptureActive(state: SdkState): Boolean = state.capturePreferencesState?.interactionId != null
