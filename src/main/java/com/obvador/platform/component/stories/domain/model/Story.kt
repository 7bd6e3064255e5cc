package com.obvador.platform.component.stories.domain.model

import java.io.Serializable

/**
 * Entity with all needed elements to display the Story item.
 */
data class Story(
    val id: String,
    val title: String,
    val iconUrl: String,
    val imageUrl: String,
    val isAutoplay: Boolean,
    val cards: List<StoryCard>,
    val customData: StoryCustomData?
) : Serializable {
    /**
     * Empty, so extension functions can be attached to the type itself as Story.name().
     */
    companion object
}
