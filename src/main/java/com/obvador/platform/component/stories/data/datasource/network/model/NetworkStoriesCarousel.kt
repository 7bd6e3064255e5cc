package com.obvador.platform.component.stories.data.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * The stories carousel as the stories API sends it.
 */
@JsonClass(generateAdapter = true)
data class NetworkStoriesCarousel(
    val stories: List<NetworkStory>?
)
