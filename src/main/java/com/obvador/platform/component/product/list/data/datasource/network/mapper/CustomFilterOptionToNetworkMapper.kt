package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption.CustomFilterOption

/**
 * Maps a filter option as its own format as a Map<String, String>.
 */
class CustomFilterOptionToNetworkMapper : Mapper<Map<String, String>, CustomFilterOption> {
    /**
     * Always returns an empty map, so a custom filter option adds no query parameters when merged
     * into the filter map.
     */
    override fun map(origin: CustomFilterOption): Map<String, String> {
        return emptyMap()
    }
}
