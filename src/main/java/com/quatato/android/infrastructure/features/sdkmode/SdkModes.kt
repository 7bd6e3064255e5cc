@file:JvmName("SdkModes")

package com.quatato.android.infrastructure.features.sdkmode

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector

/** Besides RUNTIME, the modes in which the app-install interaction may be sent. */
val allowedSdkModes: Set<SdkMode> = SdkModeRules.previewModes()

val sdkMode: Selector<SdkState, SdkMode?> = sdkModeSelector

/** True in every mode but RUNTIME. */
fun isInAdminMode(state: SdkState): Boolean = sdkModeSelector(state).let { it != null && it != SdkMode.RUNTIME }
