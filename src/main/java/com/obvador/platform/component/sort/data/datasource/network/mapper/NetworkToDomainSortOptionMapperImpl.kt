/*
 * Builds one domain sort option from its network form, filling in defaults for missing fields and
 * passing the custom data to a separate mapper.
 */
package com.obvador.platform.component.sort.data.datasource.network.mapper

import com.obvador.platform.component.sort.data.datasource.network.model.NetworkSortOption
import com.obvador.platform.component.sort.domain.model.SortOption

/**
 * Implementation of [NetworkToDomainSortOptionMapper].
 */
class NetworkToDomainSortOptionMapperImpl(
    private val networkToDomainSortOptionCustomDataMapper: NetworkToDomainSortOptionCustomDataMapper
) : NetworkToDomainSortOptionMapper {

    /**
     * @see NetworkToDomainSortOptionMapper.toDomain
     */
    override fun toDomain(networkSortOption: NetworkSortOption): SortOption {
        // A null id or title becomes an empty string and a null default flag becomes false, so an
        // object with no fields maps to empty id and title with isDefault false.
        return SortOption(
            id = networkSortOption.id.orEmpty(),
            title = networkSortOption.title.orEmpty(),
            isDefault = networkSortOption.default ?: false,
            customData = networkToDomainSortOptionCustomDataMapper.mapCustomData(networkSortOption.customData)
        )
    }
}
