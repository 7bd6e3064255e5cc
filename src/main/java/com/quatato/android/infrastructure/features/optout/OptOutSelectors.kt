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

private val optInSelector =
  SafeSelectors.map(settingsSelector) { settings -> settings?.isOptedOutOfCityCountryDetection ?: false }
private val policySelector =
  SafeSelectors.map(settingsSelector) { settings -> settings?.optOut ?: false }
private val promptedSelector =
  SafeSelectors.map(settingsSelector) { settings -> settings?.isFetchingOptOut ?: false }

private val userChoiceSelector =
  UnsafeSelectors.map(settingsSelector) { settings -> settings?.devOptedOutOfCityCountryDetection }
private val optOutSelector =
  UnsafeSelectors.map(settingsSelector) { settings -> settings?.devOptOut }

// A non-null nullable value overrides its plain counterpart.
private val consentSelector =
  SafeSelectors.combine(optInSelector, userChoiceSelector) { optIn, userChoice -> userChoice ?: optIn }
/**
 * Example: optIn false, userChoice false, optOut null, policy true gives true; optOut false
 * instead gives false.
 */
private val isOptedOutSelector =
  SafeSelectors.combineFour(optInSelector, userChoiceSelector, policySelector, optOutSelector) { optIn, userChoice, policy, optOut ->
    if (userChoice == true || optIn) true else optOut ?: policy
  }
private val optOutStateSelector =
  SafeSelectors.combineFour(optInSelector, userChoiceSelector, policySelector, optOutSelector) { optIn, userChoice, policy, optOut ->
    OptOutState(optIn, policy, userChoice, optOut)
  }

/**
 * Returns the combined isOptedOutSelector result.
 */
fun isOptedIn(state: SdkState): Boolean {
  return isOptedOutSelector.invoke(state)
}

fun isConsentGranted(state: SdkState): Boolean {
  return consentSelector.invoke(state)
}

/**
 * Exposes isOptedOutSelector, not policySelector.
 */
fun getPolicySelector(): Selector<SdkState, Boolean> = isOptedOutSelector

fun getUserChoiceSelector(): Selector<SdkState, Boolean?> = userChoiceSelector

fun getOptOutSelector(): Selector<SdkState, Boolean?> = optOutSelector

fun getPromptedSelector(): Selector<SdkState, Boolean> = promptedSelector

/**
 * This is the selector the identity transfer service collects into optedOut.
 */
fun getConsentSelector(): Selector<SdkState, Boolean> = consentSelector
