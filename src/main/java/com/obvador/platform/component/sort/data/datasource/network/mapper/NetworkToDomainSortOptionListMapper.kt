package com.obvador.platform.component.sort.data.datasource.network.mapper

import com.obvador.platform.component.sort.data.datasource.network.model.NetworkSortOption
import com.obvador.platform.component.sort.domain.model.SortOption

/**
 * Maps list of [NetworkSortOption] to list of [SortOption].
 */
interface NetworkToDomainSortOptionListMapper {

    /**
     * Maps list of [NetworkSortOption] to list of [SortOption].
     * @param list the list of [NetworkSortOption] to map.
     * @return the list of [SortOption].
     */
    fun toDomainList(list: List<NetworkSortOption>?): List<SortOption>
}
