package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoriesCarousel
import com.obvador.platform.component.stories.domain.model.StoriesCarousel

/**
 * The input may be null, but a StoriesCarousel must still be returned, so implementations need a
 * fallback for a missing carousel.
 */
interface NetworkToDomainStoriesCarouselMapper {

    /**
     * Returns a domain stories carousel that is the result of a mapped network stories carousel.
     *
     * @param networkStoriesCarousel the network stories carousel object
     * @return a domain stories carousel that is the result of a mapped network stories carousel
     */
    fun map(networkStoriesCarousel: NetworkStoriesCarousel?): StoriesCarousel
}
