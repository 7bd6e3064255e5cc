/*
 * Builds a product carousel banner from a network banner only when it has a usable URL, handing
 * its custom data to the injected custom data mapper.
 */
package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

class BannerProductCarouselMapper(
    private val networkToDomainBannerProductCarouselCustomDataMapper: ProductCarouselCustomDataMapper,
) : Mapper<Banner.ProductCarouselBanner?, NetworkBanner> {

    /**
     * A null, empty or whitespace-only url yields null; otherwise a missing id or title becomes an
     * empty string, so a banner with only a url still maps.
     */
    override fun map(origin: NetworkBanner): Banner.ProductCarouselBanner? {
        return origin.url
            ?.takeIf { it.isNotBlank() }
            ?.let { url ->
                Banner.ProductCarouselBanner(
                    id = origin.id?.toString() ?: "",
                    title = origin.title ?: "",
                    url = url,
                    customData = origin.customData
                        .let { networkToDomainBannerProductCarouselCustomDataMapper.map(it) }
                )
            }
    }
}
