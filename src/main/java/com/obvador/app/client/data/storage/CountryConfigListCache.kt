/*
 * Keeps a country config list in memory for lookups by id or ISO code, while whole-list and
 * multi-config queries go to the wrapped delegate. Until setCountryConfigList runs,
 * getCountryConfigById returns CountryConfig.EMPTY.
 */
package com.obvador.app.client.data.storage

import com.obvador.app.platform.data.storage.CountryConfigMemory
import com.obvador.app.platform.domain.models.CountryConfig

internal class CountryConfigListCache(
    private val delegate: CountryConfigMemory,
) : CountryConfigListStore, CountryConfigMemory by delegate {

    private var countryConfigList: List<CountryConfig> = listOf()

    override fun setCountryConfigList(countryConfigList: List<CountryConfig>) {
        this.countryConfigList = countryConfigList
    }

    /**
     * Either field may match, so an id or an ISO code both work. The first match wins, and no
     * match gives CountryConfig.EMPTY, never null.
     */
    override fun getCountryConfigById(id: String): CountryConfig =
        countryConfigList.firstOrNull { it.id == id || it.countryIsoCode == id } ?: CountryConfig.EMPTY

    /**
     * Reads the delegate, not the list held here, so setCountryConfigList does not change this
     * result.
     */
    override fun getCountryConfigList() = delegate.getCountryConfigList()

    override fun getCountryConfigsById(id: String) = delegate.getCountryConfigsById(id)

    // Returns a copy of the list without the first config matching both id and currency
    override fun removeCountryConfig(countryConfigList: List<CountryConfig>, id: String, currencyCode: String): List<CountryConfig> {
        val list = countryConfigList.toMutableList()
        // Here id is compared with countryIsoCode only. If nothing matches, removing null leaves
        // the copy unchanged.
        val countryConfig = list.firstOrNull { it.countryIsoCode == id && it.currencyCode == currencyCode }
        list.remove(countryConfig)
        return list
    }
}
