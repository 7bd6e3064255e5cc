/*
 * Converts a PoqResult holding a network carousel into one holding a domain StoriesCarousel by
 * running the injected carousel mapper on the success value through mapSuccess. The PoqError type
 * stays the same.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.app.platform.data.network.apiservice.mapSuccess
import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoriesCarousel
import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

class NetworkToDomainStoriesCarouselResultMapperImpl(
    private val networkToDomainStoriesCarouselMapper: NetworkToDomainStoriesCarouselMapper
) : NetworkToDomainStoriesCarouselResultMapper {

    override fun mapStoriesCarouselResult(
        origin: PoqResult<NetworkStoriesCarousel, PoqError>
    ): PoqResult<StoriesCarousel, PoqError> =
        mapSuccess(origin, networkToDomainStoriesCarouselMapper::map)
}
