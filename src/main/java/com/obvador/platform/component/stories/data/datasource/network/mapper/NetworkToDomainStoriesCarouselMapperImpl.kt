/*
 * Builds a domain StoriesCarousel from a possibly null network carousel. The stories go to the
 * injected story list mapper, and the carousel-level custom data comes from the custom data
 * mapper.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoriesCarousel
import com.obvador.platform.component.stories.domain.model.StoriesCarousel

class NetworkToDomainStoriesCarouselMapperImpl(
    private val networkToDomainStoryListMapper: NetworkToDomainStoryListMapper,
    private val networkToDomainStoriesCarouselCustomDataMapper: NetworkToDomainStoriesCarouselCustomDataMapper
) : NetworkToDomainStoriesCarouselMapper {

    override fun map(networkStoriesCarousel: NetworkStoriesCarousel?): StoriesCarousel {
        // The ?. call hands null on to the list mapper when the carousel is null, instead of
        // dereferencing it here.
        val storyList = networkToDomainStoryListMapper.mapStoryList(networkStoriesCarousel?.stories)
        // This mapper receives the whole carousel, including null.
        val customData = networkToDomainStoriesCarouselCustomDataMapper.mapStoriesCarouselCustomData(networkStoriesCarousel)

        return StoriesCarousel(
            stories = storyList,
            customData = customData
        )
    }
}
