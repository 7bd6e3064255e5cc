package com.obvador.platform.component.stories.data.datasource.network.apiservice

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoriesCarousel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Network access for the stories carousel. It returns the raw network model wrapped in a
 * PoqResult, and the domain mapping is done separately by the mappers.
 */
interface StoriesApiService {

    /**
     * Returns the stories carousel.
     *
     * @param headers the map of strings containing headers
     * @param appId the application identifier
     *
     * @return the stories carousel as a result of the API call
     */
    suspend fun getStoriesCarousel(
        headers: Map<String, String>,
        appId: Int
    ): PoqResult<NetworkStoriesCarousel, PoqError>
}
