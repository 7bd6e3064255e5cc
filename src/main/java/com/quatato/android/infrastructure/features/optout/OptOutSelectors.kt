@file:JvmName("OptOutSelectors")

package com.quatato.android.infrastructure.features.optout

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.SafeSelectors
import com.quatato.sdk.state.reselect.unsafe.UnsafeSelectors

/**
 * A null state yields null settings; the maps below then give false for plain flags and null for
 * nullable ones.
 */
private val settingsSelector = Selector<SdkState, OptOutState?> { state: SdkState? -> state?.optOutState }

private val cityCountryDetectionOptOutSelector =
  SafeSelectors.map(settingsSelector) { settings -> settings?.isOptedOutOfCityCountryDetection ?: false }
private val optOutSelector =
  SafeSelectors.map(settingsSelector) { settings -> settings?.optOut ?: false }
private val fetchingOptOutSelector =
  SafeSelectors.map(settingsSelector) { settings -> settings?.isFetchingOptOut ?: false }

private val devCityCountryDetectionOptOutSelector =
  UnsafeSelectors.map(settingsSelector) { settings -> settings?.devOptedOutOfCityCountryDetection }
private val devOptOutSelector =
  UnsafeSelectors.map(settingsSelector) { settings -> settings?.devOptOut }

// A non-null nullable value overrides its plain counterpart.
private val isOptedOutOfCityCountryDetectionSelector =
  SafeSelectors.combine(cityCountryDetectionOptOutSelector, devCityCountryDetectionOptOutSelector) { cityCountryDetectionOptOut, devCityCountryDetectionOptOut -> devCityCountryDetectionOptOut ?: cityCountryDetectionOptOut }
/**
 * Example: cityCountryDetectionOptOut false, devCityCountryDetectionOptOut false, devOptOut null,
 * optOut true gives true; devOptOut false instead gives false.
 */
private val isOptedOutSelector =
  SafeSelectors.combineFour(cityCountryDetectionOptOutSelector, devCityCountryDetectionOptOutSelector, optOutSelector, devOptOutSelector) { cityCountryDetectionOptOut, devCityCountryDetectionOptOut, optOut, devOptOut ->
    if (devCityCountryDetectionOptOut == true || cityCountryDetectionOptOut) true else devOptOut ?: optOut
  }
private val optOutStateSelector =
  SafeSelectors.combineFour(cityCountryDetectionOptOutSelector, devCityCountryDetectionOptOutSelector, optOutSelector, devOptOutSelector) { cityCountryDetectionOptOut, devCityCountryDetectionOptOut, optOut, devOptOut ->
    OptOutState(cityCountryDetectionOptOut, optOut, devCityCountryDetectionOptOut, devOptOut)
  }

/**
 * Returns the combined isOptedOutSelector result.
 */
fun isOptedOut(state: SdkState): Boolean {
  return isOptedOutSelector.invoke(state)
}

fun isOptedOutOfCityCountryDetection(state: SdkState): Boolean {
  return isOptedOutOfCityCountryDetectionSelector.invoke(state)
}

fun getIsOptedOutSelector(): Selector<SdkState, Boolean> = isOptedOutSelector

fun getDevCityCountryDetectionOptOutSelector(): Selector<SdkState, Boolean?> = devCityCountryDetectionOptOutSelector

fun getDevOptOutSelector(): Selector<SdkState, Boolean?> = devOptOutSelector

fun getFetchingOptOutSelector(): Selector<SdkState, Boolean> = fetchingOptOutSelector

/**
 * This is the selector the identity transfer service collects into optedOut.
 */
fun getIsOptedOutOfCityCountryDetectionSelector(): Selector<SdkState, Boolean> = isOptedOutOfCityCountryDetectionSelector
