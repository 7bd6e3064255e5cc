/*
 * Builds a UI image carousel, optionally reusing state from the carousel with the same id already
 * on screen.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

interface ImageCarouselMapper {

    fun mapImageCarousel(imageCarousel: Banner.ImageCarouselBanner, currentBanner: BannerItem.ImageCarousel?): BannerItem.ImageCarousel
}
