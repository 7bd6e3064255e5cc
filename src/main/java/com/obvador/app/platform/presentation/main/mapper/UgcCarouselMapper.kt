/*
 * Turns a user generated content carousel banner into its UI item.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

interface UgcCarouselMapper {

    fun mapUgcCarousel(banner: Banner.UserGeneratedContentCarouselBanner): BannerItem.UserGeneratedContentCarousel
}
