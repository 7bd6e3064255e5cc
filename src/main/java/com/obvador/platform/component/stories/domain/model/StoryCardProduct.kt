package com.obvador.platform.component.stories.domain.model

import java.io.Serializable

/**
 * Entity with all needed elements to configure the product that will be promoted in the product
 * [StoryCard].
 */
data class StoryCardProduct(
    val id: Int,
    val externalId: String,
    val colorGroupId: String,
    val title: String,
    val thumbnailUrl: String
) : Serializable {

    /**
     * Empty, so extension functions can be attached to the type itself as StoryCardProduct.name().
     */
    companion object

    /**
     * If the colorGroupId is not set then return the externalId
     */
    val displayColorGroupId get() = if (colorGroupId.isEmpty()) externalId else colorGroupId
}
