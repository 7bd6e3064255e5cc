/*
 * Builds a UI image carousel from a domain banner, mapping its items through the injected list
 * mapper and keeping listState from the matching current item.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

class ImageCarouselMapperImpl(
    private val domainToUiImageCarouselItemListMapper: ImageCarouselItemListMapper,
) : ImageCarouselMapper {

    override fun mapImageCarousel(
        imageCarousel: Banner.ImageCarouselBanner,
        currentBanner: BannerItem.ImageCarousel?
    ): BannerItem.ImageCarousel {
        // A null currentBanner, as on first display or when no shown item has this id, leaves
        // listState null. customData is always null.
        return BannerItem.ImageCarousel(
            id = imageCarousel.id,
            title = imageCarousel.title,
            items = domainToUiImageCarouselItemListMapper.mapImageCarouselItems(imageCarousel.items),
            // keeps the scroll position of the carousel already shown
            listState = currentBanner?.listState,
            customData = null,
        )
    }
}
