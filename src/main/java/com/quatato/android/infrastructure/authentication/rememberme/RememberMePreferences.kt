/*
 * Reads the remember-me flag through SharedPreferencesAccessor under a key built from the site key
 * and the host URI. migrate only delegates to isTrue, so this class moves nothing itself.
 */
package com.quatato.android.infrastructure.authentication.rememberme

import com.quatato.android.infrastructure.authentication.rememberme.RememberMeMigrator.MigrationSpecification
import com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesAccessor
import com.quatato.sdk.logging.Logger

/**
 * Keeps the remember-me choice per site and host in the SDK's preferences.
 */
class RememberMePreferences(
    private val preferences: SharedPreferencesAccessor,
    private val logger: Logger
) : RememberMeMigrator {

    override suspend fun migrate(specification: MigrationSpecification): Boolean = isTrue(specification)

    override suspend fun isTrue(specification: MigrationSpecification): Boolean {
        // If the specification lacks a site key or a Thinstance, there is no key, and the answer
        // is false without any read.
        val key = keyOf(specification) ?: return false
        return try {
            preferences.getBoolean(key, false)
        } catch (e: Exception) {
            // A failing read is logged and treated as off.
            logger.error(e)
            false
        }
    }

    companion object {
        fun keyOf(specification: MigrationSpecification): String? {
            val siteKey = specification.siteKey?.key ?: return null
            val thinstance = specification.thinstance?.uri ?: return null
            // For site key abc and a Thinstance URI u, the key is remember-me:abc@u, and
            // RememberMeMigration writes to this same key.
            return "remember-me:$siteKey@$thinstance"
        }
    }
}
