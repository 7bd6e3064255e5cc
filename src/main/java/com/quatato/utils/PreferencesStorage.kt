package com.quatato.utils

import android.content.Context
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.functional.Consumer
import com.quatato.interfaces.KeyValueStore
import com.quatato.interfaces.SessionStore
import com.quatato.sdk.logging.Logger

/**
 * The SDK's session values in the app's private preferences: the visitor's tid, the values stored
 * per site (such as the app-install marker), and the device's key-value settings.
 */
class PreferencesStorage(context: Context, private val logger: Logger) : SessionStore, KeyValueStore {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun storeValue(key: String?, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /** Whether a value is stored for the site, as storeValue keeps it under the site key. */
    override fun applyConfiguration(siteKey: SiteKey?, thinstance: Thinstance?): Boolean =
        siteKey != null && preferences.contains(siteKey.key)

    override fun requestFlag(callback: Consumer<Boolean>?) {
        callback?.apply(preferences.getBoolean(FLAG, false))
    }

    override fun clearSession() {
        preferences.edit().remove(TOKEN).apply()
    }

    override fun setToken(token: String?) {
        preferences.edit().putString(TOKEN, token).apply()
    }

    override fun getToken(): String = preferences.getString(TOKEN, null).orEmpty()

    override fun putString(key: String?, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    override fun putBoolean(key: String?, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun containsKey(key: String?): Boolean = preferences.contains(key)

    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    override fun getString(key: String?): String? = preferences.getString(key, null)

    private companion object {
        const val PREFERENCES = "quatato_session"
        const val TOKEN = "tid"
        const val FLAG = "flag"
    }
}
