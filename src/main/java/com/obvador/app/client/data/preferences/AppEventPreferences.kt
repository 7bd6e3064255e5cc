package com.obvador.app.client.data.preferences

import android.content.SharedPreferences
import com.obvador.app.platform.data.preferences.putPreferenceValue
import com.obvador.app.platform.data.storage.AppEventStorage as PlatformAppEventStorage

/**
 * Keeps in (Shared) Preferences that the country switcher was shown, beside the platform's first
 * launch flag.
 */
internal class AppEventPreferences(
    private val storage: PlatformAppEventStorage,
    private val preferences: SharedPreferences
) : AppEventStorage, PlatformAppEventStorage by storage {

    override fun clear() {
        preferences.putPreferenceValue(COUNTRY_SWITCHER_SHOWN_KEY, true)
    }

    override fun isEmpty(): Boolean = !preferences.getBoolean(COUNTRY_SWITCHER_SHOWN_KEY, false)

    companion object {
        private const val COUNTRY_SWITCHER_SHOWN_KEY = "countrySwitcherShown"
    }
}
