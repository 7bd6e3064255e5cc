package com.obvador.app.client.domain.interactor.banner

import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.platform.component.banner.domain.model.Banner

class RecommendationsCarouselToBannerMapper {

    /**
     * The banner id comes from bannerId, not from the carousel id used for matching.
     */
    fun map(origin: RecommendationsCarousel): Banner = Banner.CustomBanner(
        id = origin.bannerId,
        customData = origin
    )
}
