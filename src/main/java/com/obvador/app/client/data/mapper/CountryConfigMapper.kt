package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.datasource.network.model.LiverpoolFCCountryConfig
import com.obvador.app.platform.data.storage.CountryConfigMemory
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper

class CountryConfigMapper(private val countryConfigMemory: CountryConfigMemory) :
    Mapper<CountryConfig?, LiverpoolFCCountryConfig> {

    override fun map(origin: LiverpoolFCCountryConfig): CountryConfig? {
        // appId, appIdentifier and currencySign come from the stored config. Country name, ISO code and
        // currency code come from the network.
        return findCountryConfig(origin.currencyCode, origin.countryCode)
            ?.let { countryConfig ->
                countryConfig.copy(
                    appId = countryConfig.appId,
                    appIdentifier = countryConfig.appIdentifier,
                    countryName = origin.countryName,
                    countryIsoCode = origin.countryCode,
                    currencySign = countryConfig.currencySign,
                    currencyCode = origin.currencyCode
                )
            }
    }

    // The first stored config is the GB one; the others are matched by currency.
    private fun findCountryConfig(currencyCode: String, countryCode: String): CountryConfig? {
        val countryConfigs = countryConfigMemory.getCountryConfigs()
        // first() throws when no configs are stored, so at least one is required.
        val list = countryConfigs.first()
        val subList = countryConfigs.subList(1, countryConfigs.size)
        // For GB the currency code is ignored.
        if (countryCode == GREAT_BRITAIN_COUNTRY_CODE) {
            return list
        } else {
            // The GB entry is excluded here. If no currency matches, the result is null.
            return subList.find { it.currencyCode == currencyCode }
        }
    }

    private companion object {
        const val GREAT_BRITAIN_COUNTRY_CODE = "GB"
    }
}
