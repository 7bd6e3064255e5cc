package com.obvador.app.platform.data.memory.model

import com.squareup.moshi.JsonClass

/**
 * A country configuration as the raw resource country_config.json holds it; every field may be
 * absent.
 */
@JsonClass(generateAdapter = true)
data class MemoryCountryConfig(
    val id: String? = null,
    val appId: Int? = null,
    val appIdentifier: String? = null,
    val versionCode: String? = null,
    val countryName: String? = null,
    val countryIsoCode: String? = null,
    val currencySign: String? = null,
    val currencyCode: String? = null,
    val locale: String? = null,
    val myAccountEnabled: Boolean? = null
)
