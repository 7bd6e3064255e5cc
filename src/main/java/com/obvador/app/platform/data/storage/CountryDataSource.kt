package com.obvador.app.platform.data.storage

import com.obvador.app.platform.domain.models.Country

/**
 * Where the countries a user can pick from are kept.
 */
interface CountryDataSource {

    fun getCountries(): List<Country>
}
