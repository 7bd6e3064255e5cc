/*
 * Converts an optional list of network filters into domain filter options by passing each element
 * to the injected mapper, keeping their order.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilter
import com.obvador.platform.component.product.list.domain.model.FilterOption

/**
 * Maps a NetworkFilter list to FilterOption list.
 */
class NetworkFilterListMapper(
    private val networkToDomainFilterMapper: Mapper<FilterOption?, NetworkFilter>
) : ListMapper2<List<FilterOption>, List<NetworkFilter>?> {

    override fun map(origin: List<NetworkFilter>?): List<FilterOption> {
        // A null list yields an empty list, and any element the mapper returns null for is dropped
        // rather than left as a gap.
        return origin?.mapNotNull { networkToDomainFilterMapper.map(it) } ?: emptyList()
    }
}
