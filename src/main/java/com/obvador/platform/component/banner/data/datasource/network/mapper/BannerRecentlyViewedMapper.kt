/*
 * Maps a network banner to a recently viewed banner, keeping only its id and its custom data as
 * converted by the injected mapper.
 */
package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

class BannerRecentlyViewedMapper(
    private val networkToDomainBannerRecentlyViewedCustomDataMapper: RecentlyViewedCustomDataMapper,
) : Mapper<Banner.RecentlyViewedBanner, NetworkBanner> {
    /**
     * Always returns a banner; a null id becomes an empty string.
     */
    override fun map(origin: NetworkBanner): Banner.RecentlyViewedBanner =
        Banner.RecentlyViewedBanner(
            id = origin.id?.toString() ?: "",
            customData = origin.customData.let { networkToDomainBannerRecentlyViewedCustomDataMapper.map(it) }
        )
}
