package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoriesCarousel
import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Both the input and the output keep PoqError as the error type, so this only converts the success
 * payload from the network model to the domain model.
 */
interface NetworkToDomainStoriesCarouselResultMapper {

    /**
     * Returns a stories carousel that is the mapped result of a network stories carousel.
     *
     * @param origin the network stories carousel represented as a PoqResult object
     *
     * @return a stories carousel that is the mapped result of a network stories carousel represented as a PoqResult object
     */
    fun mapStoriesCarouselResult(
        origin: PoqResult<NetworkStoriesCarousel, PoqError>
    ): PoqResult<StoriesCarousel, PoqError>
}
