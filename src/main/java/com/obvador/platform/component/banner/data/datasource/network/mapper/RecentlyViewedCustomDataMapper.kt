package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.domain.model.BannerCustomDataSource

/**
 * Maps the network custom data of a recently viewed banner to the domain.
 */
interface RecentlyViewedCustomDataMapper {
    fun map(customData: Map<String, Any?>?): BannerCustomDataSource?
}
