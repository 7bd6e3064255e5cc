/*
 * Builds an AccountConfig from the profile banner background URL kept in shared preferences. The
 * preference key is itself read from a string resource.
 */
package com.obvador.app.platform.data.preferences

import android.content.SharedPreferences
import android.content.res.Resources
import com.obvador.account.data.R
import com.obvador.app.platform.data.storage.AccountConfigStorage
import com.obvador.app.platform.domain.account.models.AccountConfig
import javax.inject.Inject

internal class SharedPreferencesAccountStorage @Inject constructor(
    private val resources: Resources,
    private val sharedPreferences: SharedPreferences
) : AccountConfigStorage {

    /**
     * The value is read again on each access, so a changed preference shows up in the next
     * getAccount call. A missing entry gives an empty string.
     */
    private val storedString: String get() = sharedPreferences.getString(resources.getString(R.string.profileBannerBackgroundURL), "") as String

    override fun getAccount(): AccountConfig {
        return AccountConfig(storedString)
    }
}
