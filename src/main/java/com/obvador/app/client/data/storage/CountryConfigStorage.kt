package com.obvador.app.client.data.storage

import android.content.SharedPreferences
import com.google.gson.Gson
import com.obvador.app.platform.data.preferences.putPreferenceValue
import com.obvador.app.platform.data.storage.CountryConfigStorage as SdkCountryConfigStorage
import com.obvador.app.platform.domain.models.CountryConfig

/**
 * Extends [com.obvador.app.platform.data.storage.CountryConfigStorage] to store and get Country
 * Configuration from Local Storage / Memory Cache
 *
 * @property delegate the default CountryConfigStorage from the Platform Library
 * @property sharedPreferences the local shared preferences
 */
internal class CountryConfigStorage(private val delegate: SdkCountryConfigStorage, private val sharedPreferences: SharedPreferences) :
    CountryConfigStore, SdkCountryConfigStorage by delegate {

    /**
     * With nothing saved, the default empty string makes Gson return null, so callers get null
     * rather than an exception.
     */
    override fun getCountryConfig(): CountryConfig? {
        val config = sharedPreferences.getString(CURRENT_COUNTRY_KEY, "") as String
        return Gson().fromJson(config, CountryConfig::class.java)
    }

    override fun saveCountryConfig(countryConfig: CountryConfig) {
        // The delegate is updated first; the JSON copy in preferences is what getCountryConfig
        // reads back, so both stay in step.
        delegate.saveCountryConfig(countryConfig)
        putPreferenceValue(sharedPreferences, CURRENT_COUNTRY_KEY, Gson().toJson(countryConfig))
    }

    companion object {
        private const val CURRENT_COUNTRY_KEY = "currentCountry"
    }
}
