package com.obvador.app.client.data.storage

import com.obvador.app.platform.domain.models.CountryConfig

/**
 * Keeps the whole country configuration the user chose.
 */
interface CountryConfigStore {

    fun getCountryConfig(): CountryConfig?

    fun saveCountryConfig(countryConfig: CountryConfig)
}
