/*
 * Reads the country configuration JSON resource once, when constructed, maps it to CountryConfig
 * objects and serves all lookups from that list, so read errors surface at construction.
 */
package com.obvador.app.platform.data.memory

import com.obvador.app.platform.data.memory.model.MemoryCountryConfig
import com.obvador.app.platform.data.storage.CountryConfigMemory
import com.obvador.app.platform.data.storage.ResourceReader
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.platform.core.CoreResources

internal class CountryConfigRepository(
    jsonResourceReader: ResourceReader,
    countryConfigMemoryListMapper: ListMapper2<List<CountryConfig>, List<MemoryCountryConfig>>
) : CountryConfigMemory {

    private val countryConfigs = countryConfigMemoryListMapper.map(
            jsonResourceReader.readRawResource(CoreResources.countryConfig, Array<MemoryCountryConfig>::class.java).asList())

    @Suppress("ThrowsCount")
    override fun getCountryConfigs(): List<CountryConfig> {

        if (countryConfigs.isEmpty()) {
            throw IllegalStateException("country_config.json file is empty")
        }

        return countryConfigs
    }

    override fun getCountriesExcluding(id: String): List<CountryConfig> {
        // Removes only the first match from a copy; when nothing matches, CountryConfig.EMPTY is
        // the removal target, leaving the copy whole unless it holds that value.
        return countryConfigs.toMutableList().apply { remove(findCountry(id)) }
    }

    override fun findCountry(id: String): CountryConfig {

        // Either the id or the ISO code can match; the first hit wins, and no hit yields
        // CountryConfig.EMPTY.
        return countryConfigs.firstOrNull {
            (it.id == id) || (it.countryIsoCode == id)
        } ?: CountryConfig.EMPTY
    }
}
