/*
 * Holds the capture-preferences slice of SdkState, which the reducer builds and the selectors
 * read.
 */
package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntry

data class CapturePreferencesState(
    val isFetchingPreferences: Boolean = false,
    val selectedPreferenceEntry: PreferenceKey? = null,
    val allPreferenceEntries: List<PreferenceEntry>? = null,
    val interactionId: String? = null,
)
