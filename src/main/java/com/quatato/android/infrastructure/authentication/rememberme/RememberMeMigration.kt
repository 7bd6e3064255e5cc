package com.quatato.android.infrastructure.authentication.rememberme

import android.content.Context
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance

/**
 * Moves the remember-me choice that earlier versions kept per site alone to the site and host
 * the SDK is configured with.
 */
internal class RememberMeMigration(private val siteKey: SiteKey, private val thinstance: Thinstance) {
    fun migrate(context: Context) {
        val legacy = context.getSharedPreferences(LEGACY_PREFERENCES, Context.MODE_PRIVATE)
        if (!legacy.contains(siteKey.key)) return
        val key = RememberMePreferences.keyOf(RememberMeMigrator.MigrationSpecification(siteKey, thinstance)) ?: return
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(key, legacy.getBoolean(siteKey.key, false))
            .apply()
        legacy.edit().remove(siteKey.key).apply()
    }

    private companion object {
        const val LEGACY_PREFERENCES = "quatato-remember-me"
        const val PREFERENCES = "quatato_sdk"
    }
}
