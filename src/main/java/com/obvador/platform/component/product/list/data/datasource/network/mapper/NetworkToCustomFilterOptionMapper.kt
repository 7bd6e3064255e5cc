/*
 * Converts a network filter into a custom filter option; map returns null for every input.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilter
import com.obvador.platform.component.product.list.domain.model.FilterOption.CustomFilterOption

/**
 * Maps NetworkFilter to CustomFilterOption
 */
class NetworkToCustomFilterOptionMapper : Mapper<CustomFilterOption?, NetworkFilter> {
    override fun map(origin: NetworkFilter): CustomFilterOption? {
        // Where this serves as NetworkFilterMapper's custom mapper, filters of unrecognised type
        // map to null and NetworkFilterListMapper drops them.
        return null
    }
}
