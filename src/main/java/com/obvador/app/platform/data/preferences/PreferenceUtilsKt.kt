/*
 * Extension helpers that write one typed value, or remove keys, in SharedPreferences, each change
 * made inside an androidx edit block.
 */
package com.obvador.app.platform.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.putPreferenceValue(key: String, value: Any?) {
    // The put method is chosen by the runtime type: 5L goes to putLong, while a Double or any
    // other type throws UnsupportedOperationException.
    when (value) {
        is String -> edit {
            putString(key, value)
        }
        is Int -> edit {
            putInt(key, value)
        }
        is Boolean -> edit {
            putBoolean(key, value)
        }
        is Long -> edit {
            putLong(key, value)
        }
        is Float -> edit {
            putFloat(key, value)
        }
        // A null value is passed to putString, which SharedPreferences treats as removing the key.
        null -> edit {
            putString(key, value)
        }
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}

fun SharedPreferences.removeKeys(keys: List<String>) {
    // Each key gets its own edit block, so each removal is applied separately, and an empty list
    // changes nothing.
    keys.forEach {
        edit {
            remove(it)
        }
    }
}

/**
 * [putPreferenceValue] for callers that pass the preferences first.
 */
@JvmName("putPreferenceValueIn")
fun putPreferenceValue(preferences: SharedPreferences, key: String, value: Any?) =
    preferences.putPreferenceValue(key, value)
