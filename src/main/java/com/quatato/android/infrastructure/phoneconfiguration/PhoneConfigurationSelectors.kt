/*
 * Builds a tree of selectors over SdkState: a root picks the phone configuration state, a
 * dimensions selector hangs off it, field selectors hang off dimensions, and two combining
 * selectors feed these into ContentInsetCalculator and AvailableHeightCalculator. availableHeight
 * and contentInset are the entry points, and the file-level JvmName exposes them to Java as static
 * methods of PhoneConfigurationSelectors.
 */
@file:JvmName("PhoneConfigurationSelectors")

package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.safe.createSafeSelectorOfFive
import com.quatato.sdk.state.reselect.safe.createSafeSelectorOfSeven
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector

/**
 * Root of every chain; a null SdkState or a missing phone configuration yields null, which each
 * projector below handles.
 */
private val stateSelector: Selector<SdkState, PhoneConfigurationState?> =
    Selector { sdkState -> sdkState?.phoneConfigurationState }

private val dimensionsSelector = createUnsafeSelector(stateSelector, DimensionsSelector)

private val layoutSelector = createUnsafeSelector(dimensionsSelector, LayoutSelector)
private val frameSelector = createUnsafeSelector(dimensionsSelector, FrameSelector)
private val densitySelector = createSafeSelector(dimensionsSelector, DensitySelector)
private val insetsSelector = createUnsafeSelector(dimensionsSelector, InsetsSelector)
private val screenSelector = createUnsafeSelector(dimensionsSelector, ScreenSelector)
private val viewportSelector = createUnsafeSelector(dimensionsSelector, ViewportSelector)
val sdkVersionSelector = createSafeSelector(stateSelector, AndroidSdkVersionSelector)
private val windowSelector = createUnsafeSelector(dimensionsSelector, WindowSelector)

private val orientationSelector = createSafeSelector(stateSelector, OrientationSelector)

val insetsValueSelector = createSafeSelector(insetsSelector, InsetsValueSelector)
val viewportValueSelector = createSafeSelector(viewportSelector, ViewportValueSelector)

/**
 * Input order must match ContentInsetCalculator's parameters: frame bounds, window insets, status
 * bar, window flags and SDK version.
 */
private val contentInsetSelector = createSafeSelectorOfFive(
    frameSelector,
    layoutSelector,
    insetsSelector,
    densitySelector,
    sdkVersionSelector,
    ContentInsetCalculator
)

/**
 * Input order must match AvailableHeightCalculator's parameters: display, frame bounds, bottom
 * navigation bar, window insets, content, SDK version and orientation.
 */
private val availableHeightSelector = createSafeSelectorOfSeven(
    viewportSelector,
    frameSelector,
    windowSelector,
    layoutSelector,
    screenSelector,
    sdkVersionSelector,
    orientationSelector,
    AvailableHeightCalculator
)

/**
 * Returns the sentinel -9999999 when no height source is positive, so callers must check for it.
 */
fun availableHeight(state: SdkState): Int = availableHeightSelector.invoke(state)

fun contentInset(state: SdkState): Int = contentInsetSelector.invoke(state)
