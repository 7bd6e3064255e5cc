@file:JvmName("SdkModeSelectors")

package com.quatato.android.infrastructure.features.sdkmode

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.mapSafe
import com.quatato.sdk.state.reselect.unsafe.mapUnsafe

/**
 * Selects the raw SDK Mode State.
 */
private val sdkModeStateSelector: Selector<SdkState, SdkModeState?> = Selector { state ->
    state?.sdkModeState
}

/**
 * Selects the SDK Mode.
 */
val sdkModeSelector: Selector<SdkState, SdkMode?> = sdkModeStateSelector.mapUnsafe(SdkModeSelector)

/**
 * Selects the previous design-time mode.
 */
val previousDesignTimeModeSelector: Selector<SdkState, SdkMode> =
    sdkModeStateSelector.mapSafe(PreviousDesignTimeModeSelector)

/**
 * Checks if the SDK Mode is a design-time mode.
 */
val isInDesignTimeModeSelector: Selector<SdkState, Boolean> =
    sdkModeSelector.mapSafe(IsInDesignTimeModePredicate::isMatch)

/**
 * Checks if the SDK Mode is a preview mode.
 */
val isInPreviewModeSelector: Selector<SdkState, Boolean> =
    sdkModeSelector.mapSafe(IsInPreviewModePredicate::isMatch)

/**
 * Checks if the SDK Mode is null or runtime.
 */
val isNullOrRuntimeSelector: Selector<SdkState, Boolean> =
    sdkModeSelector.mapSafe(IsNullOrRuntimePredicate::isMatch)

/**
 * Checks if the SDK is in design-time mode.
 */
val isDesignTimeOnSelector: Selector<SdkState, Boolean> =
    sdkModeSelector.mapSafe(IsDesignTimeOnPredicate::isMatch)

/**
 * Checks if current SDK Mode is a design-time mode.
 */
fun isInDesignTimeMode(state: SdkState): Boolean = isInDesignTimeModeSelector(state)

/**
 * Checks if the current SDK Mode is a preview mode.
 */
fun isInPreviewMode(state: SdkState): Boolean = isInPreviewModeSelector(state)

/**
 * Checks if the current SDK Mode is null or runtime.
 */
fun isNullOrRuntime(state: SdkState): Boolean = isNullOrRuntimeSelector(state)

/**
 * Gets the current SDK Mode.
 */
fun getSdkMode(state: SdkState): SdkMode? = sdkModeSelector(state)

/**
 * Object responsible for selecting the SDK Mode.
 */
private object SdkModeSelector : (SdkModeState?) -> SdkMode? {
    // A missing SdkModeState yields null rather than the RUNTIME default, so callers can tell "no
    // state yet" apart from an explicit runtime mode.
    override fun invoke(state: SdkModeState?): SdkMode? = state?.sdkMode
}

/**
 * Object responsible for selecting the previous design-time mode.
 */
private object PreviousDesignTimeModeSelector : (SdkModeState?) -> SdkMode {
    /**
     * Falls back to DESIGN_TIME_OFF when there is no state or no recorded previous mode, so this
     * selector never returns null.
     */
    override fun invoke(state: SdkModeState?): SdkMode =
        state?.previousDesignTimeMode ?: SdkMode.DESIGN_TIME_OFF
}

/**
 * Object responsible for determining whether the SDK Mode is a design-time mode.
 */
private object IsInDesignTimeModePredicate {
    /**
     * A null mode is never a design-time mode; membership comes from SdkModeRules.designTimeModes().
     */
    fun isMatch(mode: SdkMode?): Boolean =
        mode != null && SdkModeRules.designTimeModes().contains(mode)
}

/**
 * Object responsible for determining whether the SDK Mode is a preview mode.
 */
private object IsInPreviewModePredicate {
    /**
     * A null mode is never a preview mode; membership comes from
     * SdkModeRules.previousModeSavingModes().
     */
    fun isMatch(mode: SdkMode?): Boolean =
        mode != null && SdkModeRules.previousModeSavingModes().contains(mode)
}

/**
 * Object responsible for determining whether the SDK Mode is null or runtime.
 */
private object IsNullOrRuntimePredicate {
    /**
     * Null counts as runtime, so an SDK with no mode state yet is treated like RUNTIME.
     */
    fun isMatch(mode: SdkMode?): Boolean =
        mode == null || mode == SdkMode.RUNTIME
}

/**
 * Object responsible for determining whether the SDK is in design-time mode.
 */
private object IsDesignTimeOnPredicate {
    /**
     * Only DESIGN_TIME_ON matches; null and every other design-time mode give false.
     */
    fun isMatch(mode: SdkMode?): Boolean =
        mode == SdkMode.DESIGN_TIME_ON
}
