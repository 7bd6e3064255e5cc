/*
 * Copies the id, title, subtitle, tags and albums of a banner into a UI carousel, and customData
 * is always null.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

class UgcCarouselMapperImpl : UgcCarouselMapper {

    override fun mapUgcCarousel(
        banner: Banner.UserGeneratedContentCarouselBanner
    ): BannerItem.UserGeneratedContentCarousel {
        // Tags and albums pass through as they are, with no per-element mapping.
        return BannerItem.UserGeneratedContentCarousel(
            id = banner.id,
            title = banner.title,
            subtitle = banner.subtitle,
            tags = banner.tags,
            albums = banner.albums,
            customData = null,
        )
    }
}
