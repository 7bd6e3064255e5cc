/*
 * Declares the Retrofit endpoint that fetches one app's stories carousel, sending caller-supplied
 * headers with the request.
 */
package com.obvador.platform.component.stories.data.datasource.network.api

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoriesCarousel
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface StoriesApi {

    /**
     * The appId fills the {appId} path segment, so appId 42 requests appstories/apps/42/home.
     */
    @GET("appstories/apps/{appId}/home")
    suspend fun getStoriesCarousel(
        @HeaderMap headers: Map<String, String>,
        @Path("appId") appId: Int
    ): NetworkStoriesCarousel
}
