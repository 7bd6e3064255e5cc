/*
 * Wraps the Retrofit stories call so its outcome is returned as a PoqResult holding either the
 * network carousel or a PoqError. The injected ErrorMapper supplies the mapping used for the error
 * side.
 */
package com.obvador.platform.component.stories.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.ErrorMapper
import com.obvador.app.platform.data.network.apiservice.runPoqSuspendCatching
import com.obvador.platform.component.stories.data.datasource.network.api.StoriesApi
import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoriesCarousel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

class PoqStoriesApiService(
    private val storiesApi: StoriesApi,
    private val poqErrorMapper: ErrorMapper
) : StoriesApiService {

    override suspend fun getStoriesCarousel(
        headers: Map<String, String>,
        appId: Int
    ): PoqResult<NetworkStoriesCarousel, PoqError> =
        runPoqSuspendCatching(poqErrorMapper::map) {
            // Headers and appId pass through unchanged. runPoqSuspendCatching decides how a
            // failing call becomes a PoqError, using poqErrorMapper::map.
            storiesApi.getStoriesCarousel(
                headers = headers,
                appId = appId
            )
        }
}
