/*
 * Models preference identities as a closed set of variants, each giving a name, an owner and a
 * string value that keyPath turns into a lookup path.
 */
package com.quatato.android.infrastructure.features.captures.preferences

sealed class PreferenceKey {

    abstract val name: String
    abstract val belongsTo: String
    abstract val stringValue: String

    data class BoolEntry(override val name: String, override val belongsTo: String, override val stringValue: String) :
        PreferenceKey()

    data class NumericEntry(override val name: String, override val belongsTo: String, override val stringValue: String) :
        PreferenceKey()

    data class StringEntry(override val name: String, override val belongsTo: String, override val stringValue: String) :
        PreferenceKey()

    /**
     * Unlike the typed entries, this variant uses its own name as its value and fixes its owner to
     * "this", so name "x" maps to "/pref/this/x".
     */
    data class NamedPreference(
        override val name: String,
    ) : PreferenceKey() {
        override val stringValue = name
        override val belongsTo = "this"
    }
}
