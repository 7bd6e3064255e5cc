package com.obvador.platform.component.stories.data.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * A story of the carousel as the stories API sends it.
 */
@JsonClass(generateAdapter = true)
data class NetworkStory(
    val identifier: String?,
    val title: String?,
    val iconUrl: String?,
    val imageUrl: String?,
    val autoplay: Boolean?,
    val cards: List<NetworkStoryCard>?
)
