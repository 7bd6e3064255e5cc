/*
 * Records whether the app has launched before, using one boolean preference. It reads true until
 * markFirstLaunchDone writes false.
 */
package com.obvador.app.platform.data.preferences

import android.content.SharedPreferences
import com.obvador.app.platform.data.storage.AppEventStorage
import javax.inject.Inject

internal class FirstLaunchPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : AppEventStorage {

    override fun markFirstLaunchDone() {
        sharedPreferences.putPreferenceValue(FirstTimeLaunchKey, false)
    }

    /**
     * On a fresh install the key is absent, so the default true is returned.
     */
    override fun isFirstTimeLaunch(): Boolean = sharedPreferences.getBoolean(FirstTimeLaunchKey, true)

    companion object {
        private const val FirstTimeLaunchKey = "firstTimeLaunch"
    }
}
