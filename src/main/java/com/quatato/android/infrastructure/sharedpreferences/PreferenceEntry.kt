/*
 * Models a single stored preference whose type is shown only by its variant. Every variant keeps
 * its value as a string, together with the entry's name and the group it belongs to. PreferenceKey
 * pairs the same name and group as a DataKey.
 */
package com.quatato.android.infrastructure.sharedpreferences

import com.quatato.android.infrastructure.data.DataKey

sealed class PreferenceEntry {

    abstract val name: String
    /**
     * Held as text for every type, so readers must convert it according to the variant.
     */
    abstract val stringValue: String
    abstract val belongsTo: String

    data class StringEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntry()

    data class IntEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntry()

    data class BoolEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntry()

    data class LongEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntry()

    data class FloatEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntry()

    /**
     * Because name and belongsTo are vars, equals and hashCode follow their current values.
     */
    data class PreferenceKey(var name: String, var belongsTo: String) : DataKey
}
