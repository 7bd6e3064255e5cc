package com.quatato.android.infrastructure.features.optout

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

/**
 * Each access builds a new Reducer that delegates to reduce.
 */
val reducer: Reducer<SdkState>
  get() = Reducer { currentState, action -> reduce(currentState, action) }

/**
 * Actions not matched below return the same state instance.
 */
private fun reduce(currentState: SdkState, action: Any): SdkState {
  // Fetched copies settings.policy into both isOptedOutOfCityCountryDetection and
  // devOptedOutOfCityCountryDetection, and settings.user into optOut and devOptOut. Updated
  // rewrites only the non-dev pair, so the dev fields keep the last fetched values. Fetched leaves
  // isFetchingOptOut as it was; FetchFinished or FetchFailed clears it.
  return when (action) {
    is OptOutAction.FetchStarted -> currentState.copy(
        optOutState = currentState.optOutState.copy(isFetchingOptOut = true,
            fetchOptOutErrorCode = null,
            fetchOptOutError = null))
    is OptOutAction.Fetched -> currentState.copy(
        optOutState = currentState.optOutState.copy(
            devOptedOutOfCityCountryDetection = action.settings.policy,
            isOptedOutOfCityCountryDetection = action.settings.policy,
            optOut = action.settings.user,
            devOptOut = action.settings.user))
    is OptOutAction.PersistStarted -> currentState.copy(
        optOutState = currentState.optOutState.copy(isPersistingOptOut = true,
            persistOptOutErrorCode = null,
            persistOptOutError = null))
    is OptOutAction.FetchFinished -> currentState.copy(
        optOutState = currentState.optOutState.copy(isFetchingOptOut = false,
            fetchOptOutErrorCode = null,
            fetchOptOutError = null))
    is OptOutAction.FetchFailed -> currentState.copy(
        optOutState = currentState.optOutState.copy(fetchOptOutErrorCode = action.error,
            isFetchingOptOut = false,
            fetchOptOutError = action.message))
    is OptOutAction.PersistFailed -> currentState.copy(
        optOutState = currentState.optOutState.copy(persistOptOutErrorCode = action.error,
            isPersistingOptOut = false,
            persistOptOutError = action.message))
    is OptOutAction.Updated -> currentState.copy(
        optOutState = currentState.optOutState.copy(isOptedOutOfCityCountryDetection = action.policy,
            optOut = action.user,
            isPersistingOptOut = false,
            persistOptOutErrorCode = null,
            persistOptOutError = null))
    else -> currentState
  }
}
