/*
 * Lists the events that the capture-preferences reducer handles: the three steps of a fetch,
 * choosing an entry, setting an interaction id and clearing the whole slice.
 */
package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntry
import com.quatato.sdk.logging.LogEvent

sealed class CapturePreferencesAction {
    object FetchStarted : CapturePreferencesAction()

    data class FetchAllPreferenceEntriesSuccess(val allPreferenceEntries: List<PreferenceEntry>) : CapturePreferencesAction()

    /**
     * The reducer stores neither field in state. It only clears the fetching flag and leaves any
     * earlier entries in place.
     */
    data class FetchAllPreferenceEntriesError(val systemCode: LogEvent, val throwable: Throwable) : CapturePreferencesAction()

    data class PreferenceEntrySelected(val selectedPreferenceEntry: PreferenceKey) : CapturePreferencesAction()

    data class UpdateCapturePreferencesInteractionId(val interactionData: String?) : CapturePreferencesAction()

    object ResetCapturePreferences : CapturePreferencesAction()
}
