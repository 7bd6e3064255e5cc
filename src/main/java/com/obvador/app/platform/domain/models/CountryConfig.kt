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
