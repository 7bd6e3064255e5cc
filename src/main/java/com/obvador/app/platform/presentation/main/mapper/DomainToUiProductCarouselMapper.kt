/*
 * Builds the UI product carousel item from a domain product carousel banner. It keeps the id and
 * hands the carousel payload to the injected UrlProductCarousel mapper.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.urlproductcarousel.model.UrlProductCarousel

class DomainToUiProductCarouselMapper(
    private val bannerProductCarouselToUrlProductCarouselMapper: Mapper<UrlProductCarousel, Banner.ProductCarouselBanner>
) : Mapper<BannerItem.ProductCarousel, Banner.ProductCarouselBanner> {
    /**
     * The id appears twice: on the item itself and inside the nested UrlProductCarousel.
     */
    override fun map(origin: Banner.ProductCarouselBanner): BannerItem.ProductCarousel =
        BannerItem.ProductCarousel(
            id = origin.id,
            urlProductCarousel = bannerProductCarouselToUrlProductCarouselMapper.map(origin),
        )
}
