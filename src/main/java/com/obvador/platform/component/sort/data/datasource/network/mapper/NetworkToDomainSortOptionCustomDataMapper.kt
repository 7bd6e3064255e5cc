package com.obvador.platform.component.sort.data.datasource.network.mapper

import com.obvador.platform.component.sort.domain.model.SortOptionCustomData

/**
 * Maps the custom data of a network sort option to [SortOptionCustomData].
 */
interface NetworkToDomainSortOptionCustomDataMapper {

    fun mapCustomData(customData: Map<String, Any?>?): SortOptionCustomData?
}
