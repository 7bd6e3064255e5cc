/*
 * Builds an image carousel banner from a network banner and hands its items and custom data to the
 * two injected platform mappers. A banner without carousel items yields null instead.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.platform.component.banner.data.datasource.network.mapper.ImageCarouselCustomDataMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.ImageCarouselItemListMapper
import com.obvador.platform.component.banner.domain.model.Banner

class CarouselBannerMapper(
    private val networkToDomainImageCarouselItemListMapper: ImageCarouselItemListMapper,
    private val networkToDomainBannerImageCarouselCustomDataMapper: ImageCarouselCustomDataMapper
) : NetworkBannerCarouselMapper {

    override fun map(networkBanner: LiverpoolFCNetworkBanner): Banner.ImageCarouselBanner? {
        // A null item list returns null here, and an empty one returns null just below, so no
        // carousel is ever built without items.
        val carouselItems = networkBanner.carouselItems ?: return null

        if (carouselItems.isEmpty()) {
            return null
        }

        return Banner.ImageCarouselBanner(
            (networkBanner.id ?: "").toString(),
            networkBanner.title,
            networkToDomainImageCarouselItemListMapper.map(carouselItems),
            networkToDomainBannerImageCarouselCustomDataMapper.map(networkBanner.customData)
        )
    }
}
