package com.obvador.platform.component.stories.data.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * A product promoted by a story card as the stories API sends it.
 */
@JsonClass(generateAdapter = true)
data class NetworkStoryCardProduct(
    val id: Int?,
    val externalID: String?,
    val colorGroupID: String?,
    val title: String?,
    val thumbnailUrl: String?
)
