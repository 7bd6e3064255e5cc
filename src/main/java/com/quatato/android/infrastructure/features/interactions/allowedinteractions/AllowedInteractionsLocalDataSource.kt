package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.infrastructure.data.MutableDataRepository
import com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesAccessor
import com.quatato.android.infrastructure.sharedpreferences.gson
import com.quatato.sdk.logging.Logger

/**
 * Keeps the last allowed interactions fetched for a selection in the SDK's preferences, as JSON
 * under a key made of the site, server and touchpoint. Without preferences nothing is kept.
 */
class AllowedInteractionsLocalDataSource(
    private val preferences: SharedPreferencesAccessor?,
    private val logger: Logger
) : MutableDataRepository<AllowedInteractionsResult, InteractionsSelection> {

    override suspend fun getAll(): List<AllowedInteractionsResult> {
        logger.error { "Listing all stored allowed interactions is not supported" }
        return emptyList()
    }

    override suspend fun getByKey(key: InteractionsSelection): AllowedInteractionsResult? {
        val json = preferences?.getString(key.storageKey()).orEmpty()
        if (json.isEmpty()) return null
        return gson.fromJson(json, AllowedInteractionsResult::class.java)
    }

    override suspend fun save(key: InteractionsSelection, value: AllowedInteractionsResult) {
        preferences?.setString(key.storageKey(), gson.toJson(value))
    }

    private fun InteractionsSelection.storageKey(): String =
        "one-allowed-interactions-${siteKey?.key}-${thinstance?.uri}-$uri"
}
