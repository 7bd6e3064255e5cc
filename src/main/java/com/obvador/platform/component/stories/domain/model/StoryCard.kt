package com.obvador.platform.component.stories.domain.model

import java.io.Serializable

/**
 * Entity with all needed elements to display the StoryCard item.
 *
 * @property duration of the Card display
 */
sealed class StoryCard(
    open val id: String,
    open val title: String,
    open val duration: Int,
    open val action: StoryAction?,
    open val customData: StoryCardCustomData?
) : Serializable {

    /**
     * Empty, so extension functions can be attached as StoryCard.name(). Because the class is
     * sealed, a when over a StoryCard is exhaustive with ImageCard and VideoCard. Adding a
     * subclass makes such when expressions fail to compile until it is handled.
     */
    companion object

    /**
     * Sub class of [StoryCard], relates with ImageCard
     */
    class ImageCard(
        override val id: String,
        override val title: String,
        override val duration: Int,
        override val action: StoryAction?,
        override val customData: StoryCardCustomData?,
        val imageUrl: String
    ) : StoryCard(id, title, duration, action, customData)

    /**
     * Sub class of [StoryCard], relates with VideoCard
     */
    class VideoCard(
        override val id: String,
        override val title: String,
        override val duration: Int,
        override val action: StoryAction?,
        override val customData: StoryCardCustomData?,
        val videoUrl: String
    ) : StoryCard(id, title, duration, action, customData)
}
