package com.obvador.app.client.domain.interactor.banner

import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.platform.component.banner.domain.model.Banner

class RecommendationsCarouselToBannerMapper {

    /**
     * The banner id is the carousel's campaign id, the id it was matched to its banner by.
     */
    fun map(origin: RecommendationsCarousel): Banner = Banner.CustomBanner(
        id = origin.campaignId.toString(),
        customData = origin
    )
}
