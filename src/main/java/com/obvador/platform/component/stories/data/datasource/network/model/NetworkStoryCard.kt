package com.obvador.platform.component.stories.data.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * A card of a story as the stories API sends it; type names its action (product, category, weblink).
 */
@JsonClass(generateAdapter = true)
data class NetworkStoryCard(
    val identifier: String?,
    val title: String?,
    val imageUrl: String?,
    val duration: Int?,
    val type: String?,
    val actionLabel: String?,
    val products: List<NetworkStoryCardProduct>?,
    val videoUrl: String?,
    val url: String?,
    val categoryId: Int?,
    val navigationCategoryId: String?
)
