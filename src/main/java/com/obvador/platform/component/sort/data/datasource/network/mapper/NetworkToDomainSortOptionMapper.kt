package com.obvador.platform.component.sort.data.datasource.network.mapper

import com.obvador.platform.component.sort.data.datasource.network.model.NetworkSortOption
import com.obvador.platform.component.sort.domain.model.SortOption

/**
 * Maps [NetworkSortOption] to [SortOption].
 */
interface NetworkToDomainSortOptionMapper {

    /**
     * Maps [NetworkSortOption] to [SortOption].
     * @param networkSortOption the [NetworkSortOption] to map.
     * @return the [SortOption].
     */
    fun toDomain(networkSortOption: NetworkSortOption): SortOption
}
