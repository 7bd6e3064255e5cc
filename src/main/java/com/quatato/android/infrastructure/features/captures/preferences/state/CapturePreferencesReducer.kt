/*
 * Applies capture-preference actions to SdkState and returns a copied SdkState instead of changing
 * the current one. Every action except reset builds a default CapturePreferencesState when the
 * slice is null, so the other actions work even before any fetch has run. Each branch changes only
 * the fields its action names, and the rest of the slice carries over.
 */
package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

/**
 * Adapts the private reduce function to the Reducer interface. Because the action is typed Any,
 * the reducer accepts actions of any type.
 */
fun createReducer() = Reducer<SdkState> { sdkState, action -> reduce(sdkState, action) }

// Actions of other features leave the state unchanged.
private fun reduce(
    currentState: SdkState,
    action: Any,
) = when (action) {
    is CapturePreferencesAction -> {
        // This is null before this feature's first action and after ResetCapturePreferences. Each
        // branch below handles that case with ?:.
        val currentPreferencesState = currentState.capturePreferencesState

        when (action) {
            is CapturePreferencesAction.FetchStarted -> {
                // Only the flag changes. Entries, selection and interaction id from an earlier
                // fetch stay visible while the new fetch runs.
                currentState.copy(
                    capturePreferencesState =
                        currentPreferencesState?.copy(
                            isFetchingPreferences = true,
                        ) ?: CapturePreferencesState(isFetchingPreferences = true),
                )
            }

            is CapturePreferencesAction.FetchAllPreferenceEntriesSuccess -> {
                // Replaces the whole entry list instead of merging. For example, a refetch that
                // returns [a] after [a, b] leaves only [a].
                currentState.copy(
                    capturePreferencesState =
                        currentPreferencesState?.copy(
                            isFetchingPreferences = false,
                            allPreferenceEntries = action.allPreferenceEntries,
                        ) ?: CapturePreferencesState(
                            isFetchingPreferences = false,
                            allPreferenceEntries = action.allPreferenceEntries,
                        ),
                )
            }

            is CapturePreferencesAction.FetchAllPreferenceEntriesError -> {
                // The previous list survives an error. After entries [a] and a failed refetch, the
                // state still holds [a] with the flag false.
                currentState.copy(
                    capturePreferencesState =
                        currentPreferencesState?.copy(
                            isFetchingPreferences = false,
                        ) ?: CapturePreferencesState(
                            isFetchingPreferences = false,
                        ),
                )
            }

            is CapturePreferencesAction.PreferenceEntrySelected -> {
                // Leaves isFetchingPreferences alone on an existing slice, so selecting an entry
                // during a fetch keeps the flag true.
                currentState.copy(
                    capturePreferencesState =
                        currentPreferencesState?.copy(
                            selectedPreferenceEntry = action.selectedPreferenceEntry,
                        ) ?: CapturePreferencesState(
                            isFetchingPreferences = false,
                            selectedPreferenceEntry = action.selectedPreferenceEntry,
                        ),
                )
            }

            is CapturePreferencesAction.UpdateCapturePreferencesInteractionId -> {
                currentState.copy(
                    capturePreferencesState =
                        currentPreferencesState?.copy(
                            interactionId = action.interactionData,
                        ) ?: CapturePreferencesState(
                            isFetchingPreferences = false,
                            interactionId = action.interactionData,
                        ),
                )
            }

            is CapturePreferencesAction.ResetCapturePreferences -> {
                // Setting the slice to null makes the selectors fall back to their defaults: not
                // fetching, no selection, no interaction id and an empty entry list.
                currentState.copy(
                    capturePreferencesState = null,
                )
            }
        }
    }

    else -> currentState
}
