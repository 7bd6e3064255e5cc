/*
 * Converts a network banner into an image carousel banner, mapping its carousel items and its
 * custom data through the two injected mappers.
 */
package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

class BannerImageCarouselMapper(
    private val networkToDomainImageCarouselItemListMapper: ImageCarouselItemListMapper,
    private val networkToDomainBannerImageCarouselCustomDataMapper: ImageCarouselCustomDataMapper,
) : BannerCarouselMapper {
    /**
     * Returns null when carouselItems is null or empty, so a carousel with nothing to show
     * produces no banner; an empty list stops at takeIf and never reaches the constructor.
     */
    override fun map(networkBanner: NetworkBanner): Banner.ImageCarouselBanner? =
        networkBanner.carouselItems
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                Banner.ImageCarouselBanner(
                    id = networkBanner.id?.toString() ?: "",
                    title = networkBanner.title,
                    items = networkToDomainImageCarouselItemListMapper.map(it),
                    customData = networkToDomainBannerImageCarouselCustomDataMapper.map(networkBanner.customData)
                )
            }
}
