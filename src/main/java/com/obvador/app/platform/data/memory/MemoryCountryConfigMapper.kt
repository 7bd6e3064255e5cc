/*
 * Converts one deserialized MemoryCountryConfig into a CountryConfig, filling each absent optional
 * field with a default.
 */
package com.obvador.app.platform.data.memory

import com.obvador.app.platform.data.memory.model.MemoryCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper

internal class MemoryCountryConfigMapper : Mapper<CountryConfig, MemoryCountryConfig> {

    override fun map(origin: MemoryCountryConfig): CountryConfig {

        // A null appId becomes 0, null text fields become empty strings and a null
        // myAccountEnabled becomes false, while id and locale pass through, so a record with only
        // id set gets appId 0.
        return CountryConfig(
                id = origin.id,
                appId = origin.appId ?: 0,
                appIdentifier = origin.appIdentifier ?: "",
                versionCode = origin.versionCode ?: "",
                countryName = origin.countryName ?: "",
                countryIsoCode = origin.countryIsoCode ?: "",
                currencySign = origin.currencySign ?: "",
                currencyCode = origin.currencyCode ?: "",
                locale = origin.locale,
                myAccountEnabled = origin.myAccountEnabled ?: false
        )
    }
}
