package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoriesCarousel
import com.obvador.platform.component.stories.domain.model.CarouselCustomData

/**
 * Maps the custom data of a network stories carousel; a carousel may carry none.
 */
interface NetworkToDomainStoriesCarouselCustomDataMapper {
    fun mapStoriesCarouselCustomData(networkStoriesCarousel: NetworkStoriesCarousel?): CarouselCustomData?
}
