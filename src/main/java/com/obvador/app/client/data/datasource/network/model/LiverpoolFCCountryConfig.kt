package com.obvador.app.client.data.datasource.network.model

/**
 * A country the shop sells to, as GET currency/country-switcher returns it.
 */
data class LiverpoolFCCountryConfig(
    val countryName: String = "",
    val countryCode: String = "",
    val currencyCode: String = "",
    val currencySign: String = ""
)
