/*
 * Copies a product carousel banner's id, title, url and custom data into a UrlProductCarousel,
 * which DomainToUiProductCarouselMapper nests inside its UI item.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.urlproductcarousel.model.UrlProductCarousel

class BannerProductCarouselToUrlProductCarouselMapper : Mapper<UrlProductCarousel, Banner.ProductCarouselBanner> {

    override fun map(origin: Banner.ProductCarouselBanner): UrlProductCarousel {
        return UrlProductCarousel(
            id = origin.id,
            title = origin.title,
            url = origin.url,
            customData = origin.customData,
        )
    }
}
