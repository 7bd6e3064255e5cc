/*
 * Derives view values from the capture-preferences slice of SdkState. Every selector starts from
 * preferencesStateSelector and chains a small function object through select or selectNullable.
 * Those functions map a missing slice either to a default (false or an empty list) or to null. The
 * entry list becomes a flat, sorted list of preference headers, each followed by its entries, and
 * the selected entry becomes its key path.
 */
package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey
import com.quatato.android.infrastructure.features.captures.preferences.keyPath
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntry
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.select
import com.quatato.sdk.state.reselect.unsafe.selectNullable

/**
 * Returns null when either the SdkState or its slice is absent, so every function chained after it
 * must accept null.
 */
private val preferencesStateSelector =
    Selector<SdkState, CapturePreferencesState?> { sdkState ->
        sdkState?.capturePreferencesState
    }

/**
 * Reports false when the slice is null, for example right after a reset.
 */
private object IsFetchingSelector : Function1<CapturePreferencesState?, Boolean> {
    override fun invoke(preferencesState: CapturePreferencesState?) =
        preferencesState?.isFetchingPreferences ?: false
}

val isFetchingSelector = preferencesStateSelector.select(IsFetchingSelector)

private object SelectedEntrySelector : Function1<CapturePreferencesState?, PreferenceKey?> {
    override fun invoke(preferencesState: CapturePreferencesState?) =
        preferencesState?.selectedPreferenceEntry
}

/**
 * Uses selectNullable because the result is null whenever nothing is selected or the slice is
 * missing.
 */
val selectedEntrySelector = preferencesStateSelector.selectNullable(SelectedEntrySelector)

private object NonNullEntryFilter : Function1<PreferenceKey?, Boolean> {
    override fun invoke(entry: PreferenceKey?) = entry != null
}

/**
 * True exactly when selectedEntrySelector yields a non-null key.
 */
val hasSelectedEntrySelector =
    selectedEntrySelector.select(
        NonNullEntryFilter,
    )

/**
 * A null list, as before the first successful fetch, becomes an empty list, so the grouping step
 * needs no null check.
 */
private object FetchEntriesSelector : Function1<CapturePreferencesState?, List<PreferenceEntry>> {
    override fun invoke(preferencesState: CapturePreferencesState?) =
        preferencesState?.allPreferenceEntries ?: emptyList()
}

private val allEntriesSelector = preferencesStateSelector.select(FetchEntriesSelector)

private object InteractionIdSelector : Function1<CapturePreferencesState?, String?> {
    override fun invoke(preferencesState: CapturePreferencesState?) = preferencesState?.interactionId
}

val interactionIdSelector = preferencesStateSelector.selectNullable(InteractionIdSelector)

// Groups the entries by the preference they belong to, in sorted order; each group is headed by its name
// and followed by its entries sorted by name.
private object GroupEntriesByName : Function1<List<PreferenceEntry>, List<PreferenceKey>> {
    // Orders keys by name using compareValues, which places null names before any non-null name.
    private object EntryNameComparator : Comparator<PreferenceKey> {
        override fun compare(
            o1: PreferenceKey?,
            o2: PreferenceKey?,
        ) = compareValues(o1?.name, o2?.name)
    }

    // groupBy files each entry under its belongsTo value, and toSortedMap orders those groups by
    // that value's natural order. For example, entries y and x of preference b and entry z of
    // preference a give [NamedPreference(a), z, NamedPreference(b), x, y]. Float, Int and Long
    // entries all become NumericEntry keys, which carry the name, the preference name and the
    // string value.
    override fun invoke(entries: List<PreferenceEntry>) =
        entries
            .groupBy { it.belongsTo }
            .toSortedMap()
            .flatMap { (preferenceName, entries) ->
                listOf<PreferenceKey>(PreferenceKey.NamedPreference(preferenceName)) +
                    entries
                        .map { entry ->
                            when (entry) {
                                is PreferenceEntry.BoolEntry ->
                                    PreferenceKey.BoolEntry(
                                        entry.name,
                                        preferenceName,
                                        entry.stringValue,
                                    )

                                is PreferenceEntry.StringEntry ->
                                    PreferenceKey.StringEntry(
                                        entry.name,
                                        preferenceName,
                                        entry.stringValue,
                                    )

                                is PreferenceEntry.FloatEntry,
                                is PreferenceEntry.IntEntry,
                                is PreferenceEntry.LongEntry,
                                ->
                                    PreferenceKey.NumericEntry(
                                        entry.name,
                                        preferenceName,
                                        entry.stringValue,
                                    )
                            }
                        }.sortedWith(EntryNameComparator)
            }
}

/**
 * Yields an empty list when the slice or its entry list is missing.
 */
val groupedEntriesSelector = allEntriesSelector.select(GroupEntriesByName)

private object SelectedEntryNameSelector : Function1<PreferenceKey?, String?> {
    override fun invoke(selectedEntry: PreferenceKey?) =
        selectedEntry?.let {
            // keyPath runs only on a non-null selection; otherwise the result stays null.
            selectedEntry.keyPath()
        }
}

val selectedEntryNameSelector =
    selectedEntrySelector
        .selectNullable(SelectedEntryNameSelector)
