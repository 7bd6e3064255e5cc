/*
 * Gathers every value from the app's preference XML files, skipping files whose names match the
 * SDK's own. getAll finds the shared_prefs directory for the running API level and lists its
 * files. It strips ".xml" to get each preference name, then loads that name through
 * Context.getSharedPreferences. Each stored value becomes a typed PreferenceEntry tagged with its
 * file name. Lookup by key is unsupported: it logs and returns null.
 */
package com.quatato.android.infrastructure.sharedpreferences

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.quatato.android.domain.systemcodes.SharedPreferencesSystemCode.NOT_IMPLEMENTED
import com.quatato.android.infrastructure.data.DataRepository
import com.quatato.android.infrastructure.util.FileFactory
import com.quatato.sdk.logging.Logger
import java.io.File

internal class SharedPreferencesEntriesReader @JvmOverloads constructor(
    private val androidSdkInt: Int,
    private val context: Context,
    private val logger: Logger,
    private val fileFactory: FileFactory = FileFactory,
) : DataRepository<PreferenceEntry, PreferenceEntry.PreferenceKey> {

    private companion object {
        private const val SHARED_PREFERENCE_DIR = "shared_prefs"
    }

    private fun readEntries(prefName: String): List<PreferenceEntry> {
        // The values come back as a Map whose entries may be of any supported type; string sets
        // match no branch below and are dropped.
        val map = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).all

        val prefEntries = arrayListOf<PreferenceEntry>()
        // Non-string values are stored as their text form, so an Int 5 becomes "5" and a Boolean
        // true becomes "true".
        map.forEach { (key, value) ->
            when (value) {
                is String -> PreferenceEntry.StringEntry(key, value, prefName)
                is Int -> PreferenceEntry.IntEntry(key, value.toString(), prefName)
                is Boolean -> PreferenceEntry.BoolEntry(key, value.toString(), prefName)
                is Long -> PreferenceEntry.LongEntry(key, value.toString(), prefName)
                is Float -> PreferenceEntry.FloatEntry(key, value.toString(), prefName)
                else -> null
            }?.let(prefEntries::add)
        }

        return prefEntries
    }

    @SuppressLint("NewApi")
    private fun getPreferencesDir(): File {
        // Context.dataDir needs API 24 (N), so older devices build the path from
        // applicationInfo.dataDir instead.
        return if (androidSdkInt >= Build.VERSION_CODES.N) {
            fileFactory.createChildFile(context.dataDir, SHARED_PREFERENCE_DIR)
        } else {
            fileFactory.createFile(context.applicationInfo.dataDir, SHARED_PREFERENCE_DIR)
        }
    }

    override suspend fun getAll(): List<PreferenceEntry> {
        // An app that has never written preferences has no directory, which yields an empty
        // result.
        if (!getPreferencesDir().exists()) {
            return emptyList()
        }

        // listFiles returns null on an I/O error or when the path is not a directory, and that
        // case is also treated as empty.
        val files = getPreferencesDir().listFiles() ?: return emptyList()
        // Skip the SDK's own preference files
        val filteredList = files
            .filter {
                // A name containing either word anywhere is excluded, so "settings.xml" is read as
                // "settings" but "my_quatato.xml" is skipped.
                it.isFile && it.extension.endsWith("xml") &&
                    !Regex("quatato|one_session_params").containsMatchIn(it.name)
            }
            .map { it.name.replace(".xml", "") }

        // Each remaining name is opened as a preference store, and their entries are concatenated
        // in file-listing order.
        return filteredList.flatMap(::readEntries)
    }

    override suspend fun getByKey(key: PreferenceEntry.PreferenceKey): PreferenceEntry? {
        // Only a NOT_IMPLEMENTED event is logged, so callers always receive null.
        logger.log(NOT_IMPLEMENTED, null, "retrieve", "PreferenceEntriesReader")
        return null
    }
}
