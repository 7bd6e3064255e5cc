/*
 * Stores the chosen country's id and ISO code in SharedPreferences and reads back a single country
 * identifier. saveCountry writes both keys, and hasCountry reports true if either key exists.
 * getCountryId prefers the id and falls back to the ISO code. Reads go through a private reified
 * helper that picks the SharedPreferences getter matching the requested type.
 */
package com.obvador.app.platform.data.preferences

import android.content.SharedPreferences
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.data.storage.CountryConfigStorage

class CountryConfigPreferences(
    private val sharedPreferences: SharedPreferences
) : CountryConfigStorage {

    override fun saveCountry(countryConfig: CountryConfig) {
        // A null id is stored as "", so the key still exists and hasCountry returns true, while
        // getCountryId falls back to the ISO code.
        sharedPreferences.putPreferenceValue(KEY_COUNTRY_ID, countryConfig.id ?: "")
        sharedPreferences.putPreferenceValue(KEY_COUNTRY_ISO_CODE, countryConfig.countryIsoCode)
    }

    override fun hasCountry() = sharedPreferences.contains(KEY_COUNTRY_ID) || sharedPreferences.contains(KEY_COUNTRY_ISO_CODE)

    override fun getCountryId(): String {
        var id = sharedPreferences.getPreferenceValue(KEY_COUNTRY_ID, "")
        // Empty covers both a missing key and an id saved as null; for example, id "" and ISO code
        // "DE" return "DE", and if both keys are missing the result is "".
        if (id.isEmpty()) {
            id = sharedPreferences.getPreferenceValue(KEY_COUNTRY_ISO_CODE, "")
        }
        return id
    }

    // Reads a value by its type; types without a SharedPreferences getter fall back to the default.
    private inline fun <reified T : Any> SharedPreferences.getPreferenceValue(key: String, defaultValue: T? = null): T =
        when (T::class) {
            String::class -> getString(key, defaultValue as? String) as T
            Int::class -> getInt(key, (defaultValue as? Int) ?: -1) as T
            Boolean::class -> getBoolean(key, (defaultValue as? Boolean) ?: false) as T
            Float::class -> getFloat(key, (defaultValue as? Float) ?: -1F) as T
            Long::class -> getLong(key, (defaultValue as? Long) ?: -1L) as T
            else -> defaultValue as T
        }

    companion object {
        private const val KEY_COUNTRY_ID = "currentCountryId"
        private const val KEY_COUNTRY_ISO_CODE = "currentCountryIsoCode"
    }
}
