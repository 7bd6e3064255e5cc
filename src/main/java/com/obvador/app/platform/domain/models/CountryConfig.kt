package com.obvador.app.platform.domain.models

import com.squareup.moshi.JsonClass

/**
 *
 * Class model that represent the app configuration for certain country
 *
 */
@JsonClass(generateAdapter = true)
data class CountryConfig(
    val id: String? = null,
    val appId: Int = 0,
    val appIdentifier: String = "",
    val versionCode: String = "",
    val countryName: String = "",
    val countryIsoCode: String = "",
    val currencySign: String = "",
    val currencyCode: String = "",
    val locale: String? = null,
    val myAccountEnabled: Boolean = false
) {
    /** The ISO code, as the analytics and country-dependent settings read it. */
    val countryCode: String
        get() = countryIsoCode

    /** The currency code, as the analytics read it. */
    val currency: String
        get() = currencyCode

    /**
     * EMPTY has a null id and locale and every other field at its zero, empty or false default. As
     * a data class, it compares field by field.
     */
    companion object {
        /**
         * [CountryConfig] empty object reference
         */
        val EMPTY: CountryConfig = CountryConfig()
    }
}
