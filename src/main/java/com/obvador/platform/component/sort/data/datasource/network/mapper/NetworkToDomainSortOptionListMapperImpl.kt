/*
 * Converts a nullable list of network sort options into domain ones, handing each element to the
 * injected single-item mapper.
 */
package com.obvador.platform.component.sort.data.datasource.network.mapper

import com.obvador.platform.component.sort.data.datasource.network.model.NetworkSortOption
import com.obvador.platform.component.sort.domain.model.SortOption

/**
 * Implementation of [NetworkToDomainSortOptionListMapper].
 */
class NetworkToDomainSortOptionListMapperImpl(
    private val networkToDomainSortOptionMapper: NetworkToDomainSortOptionMapper
) : NetworkToDomainSortOptionListMapper {

    /**
     * @see NetworkToDomainSortOptionListMapper.toDomainList
     */
    override fun toDomainList(list: List<NetworkSortOption>?): List<SortOption> {
        // Null input yields an empty list rather than null; otherwise order and size are kept, so
        // three items in give three out.
        return list?.map {
            networkToDomainSortOptionMapper.toDomain(it)
        } ?: emptyList()
    }
}
