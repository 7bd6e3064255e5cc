/*
 * Stores the user's name, loyalty card number, refresh token and email in shared preferences under
 * four fixed keys. saveProfile writes them through the separate save methods, getAccountName reads
 * the name back, and clear removes exactly these keys.
 */
package com.obvador.app.platform.data.preferences

import android.content.SharedPreferences
import com.obvador.app.platform.data.storage.AccountStorage
import com.obvador.app.platform.domain.account.models.Profile
import javax.inject.Inject

internal class SharedPreferencesSessionStorage @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : AccountStorage {

    companion object {
        private const val NameAccount = "nameAccount"
        private const val LoyaltyCardNumber = "loyaltyCardNumberKey"
        private const val RefreshToken = "refreshToken"
        private const val Email = "email"
    }

    override fun clear() {
        sharedPreferences.removeKeys(
            listOf(
                NameAccount,
                LoyaltyCardNumber,
                RefreshToken,
                Email
            )
        )
    }

    /**
     * An absent name gives an empty string.
     */
    override fun getAccountName(): String = sharedPreferences.getString(NameAccount, "") as String

    override fun saveProfile(profile: Profile) {
        profile.apply {
            // The stored name is the profile's full name from getFullName.
            saveName(getFullName())
            saveLoyaltyCardNumber(loyaltyCardNumber)
            saveRefreshToken(refreshToken)
            saveEmail(email)
        }
    }

    fun saveName(name: String) {
        sharedPreferences.putPreferenceValue(NameAccount, name)
    }

    fun saveLoyaltyCardNumber(loyaltyCardNumber: String) {
        sharedPreferences.putPreferenceValue(LoyaltyCardNumber, loyaltyCardNumber)
    }

    fun saveRefreshToken(refreshToken: String) {
        // An empty refresh token is skipped, so a profile without one keeps the token stored
        // earlier until clear runs.
        if (refreshToken.isNotEmpty()) sharedPreferences.putPreferenceValue(RefreshToken, refreshToken)
    }

    fun saveEmail(email: String) {
        sharedPreferences.putPreferenceValue(Email, email)
    }
}
