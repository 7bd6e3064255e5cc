package com.obvador.platform.component.sort.data.datasource.network.mapper

import com.obvador.platform.component.sort.domain.model.SortOptionCustomData

/**
 * Default sort option custom data mapper: the platform defines no custom data, so it yields null.
 */
class CustomDataMapperImpl : NetworkToDomainSortOptionCustomDataMapper {

    override fun mapCustomData(customData: Map<String, Any?>?): SortOptionCustomData? = null
}
