package com.quatato.android.infrastructure.features.captures.preferences

/**
 * Sealed, so a when over these four subclasses can be exhaustive.
 */
sealed class PreferenceItem {

    abstract val name: String
    abstract val belongsTo: String
    abstract val stringValue: String

    data class BoolEntry(override val name: String, override val belongsTo: String, override val stringValue: String) :
        PreferenceItem()

    data class NumericEntry(override val name: String, override val belongsTo: String, override val stringValue: String) :
        PreferenceItem()

    data class StringEntry(override val name: String, override val belongsTo: String, override val stringValue: String) :
        PreferenceItem()

    /**
     * The value is the name itself and belongsTo is always "this", so keyPath() gives
     * "/pref/this/<name>".
     */
    data class Preference(
        override val name: String,
    ) : PreferenceItem() {
        override val stringValue = name
        override val belongsTo = "this"
    }
}
