/*
 * Builds "/pref/belongsTo/name" paths for preference keys and stored entries, then uses those
 * paths to join stored values onto captures; Java callers reach these functions through
 * CapturePreferencesUtils.
 */
@file:JvmName("CapturePreferencesUtils")

package com.quatato.android.infrastructure.features.captures.preferences

import com.quatato.android.infrastructure.data.DataRepository
import com.quatato.android.infrastructure.server.entitys.Captures
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntry
import kotlinx.coroutines.runBlocking

/**
 * Both path extensions share this builder, so a key and an entry with the same belongsTo and name
 * give the same string; for example, belongsTo "app" and name "theme" give "/pref/app/theme".
 */
private fun buildPath(belongsTo: String, name: String): String {
    return """/pref/$belongsTo/$name"""
}

fun PreferenceKey.keyPath(): String {
    return buildPath(belongsTo, name)
}

fun PreferenceEntry.sharedPreferencePath(): String {
    return buildPath(belongsTo, name)
}

// Maps each capture id to the current value of the preference its path points at.
fun DataRepository<PreferenceEntry, PreferenceEntry.PreferenceKey>.mapToCaptures(preferenceCaptures: List<Captures>): Map<String, String> {

    // runBlocking blocks the calling thread until getAll finishes, and if two entries share a
    // path, toMap keeps the later one.
    val currentPreferenceValues = runBlocking {
        getAll().map {
            it.sharedPreferencePath() to it.stringValue
        }.toMap()
    }

    // A capture is dropped if no stored value matches its path or its id is null, and when ids
    // repeat, the last one wins.
    return preferenceCaptures.mapNotNull { capture ->
        val value = currentPreferenceValues[capture.path]
        if (value == null) {
            return@mapNotNull null
        }
        (capture.id ?: return@mapNotNull null) to value
    }.toMap()
}
