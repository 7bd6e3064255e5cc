package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoriesCarousel
import com.obvador.platform.component.stories.domain.model.CarouselCustomData

/**
 * Default stories carousel custom data mapper. It yields null whatever carousel it receives.
 */
class NullStoriesCarouselCustomDataMapper : NetworkToDomainStoriesCarouselCustomDataMapper {
    override fun mapStoriesCarouselCustomData(networkStoriesCarousel: NetworkStoriesCarousel?): CarouselCustomData? =
        null
}
