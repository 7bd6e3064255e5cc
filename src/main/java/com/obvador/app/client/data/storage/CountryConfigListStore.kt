/*
 * Declares storage for country configurations: the whole list is saved at once, then entries are
 * read by id or filtered out of a given list.
 */
package com.obvador.app.client.data.storage

import com.obvador.app.platform.domain.models.CountryConfig

/**
 * Keeps the countries the country switcher endpoint gave.
 */
interface CountryConfigListStore {

    fun setCountryConfigList(countryConfigList: List<CountryConfig>)

    fun getCountryConfigById(id: String): CountryConfig

    fun removeCountryConfig(countryConfigList: List<CountryConfig>, id: String, currencyCode: String): List<CountryConfig>
}
