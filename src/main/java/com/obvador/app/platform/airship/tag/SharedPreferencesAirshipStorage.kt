/*
 * Persists the Airship country code in shared preferences under a single fixed key.
 */
package com.obvador.app.platform.airship.tag

import android.content.SharedPreferences

import com.obvador.app.platform.data.preferences.putPreferenceValue

internal class SharedPreferencesAirshipStorage(
    private val sharedPreferences: SharedPreferences
) : AirshipLocalStorage {

    override fun setCountryCode(countryCode: String) = sharedPreferences.putPreferenceValue(COUNTRY_KEY, countryCode)

    /**
     * Returns null until a country code has been saved.
     */
    override fun getCountryCode(): String? = sharedPreferences.getString(COUNTRY_KEY, null)

    private companion object {

        const val COUNTRY_KEY = "UACountry"
    }
}
