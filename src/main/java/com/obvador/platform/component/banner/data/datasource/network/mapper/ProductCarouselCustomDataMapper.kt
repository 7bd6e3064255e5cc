package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.domain.model.DynamicYieldBanner

/**
 * Maps the network custom data of a product carousel banner to the domain.
 */
interface ProductCarouselCustomDataMapper {
    fun map(customData: Map<String, Any?>?): DynamicYieldBanner?
}
