/*
 * Turns a domain story card into an image or video UI card and tags it with its position in the
 * story's card list. toUiStoryCard picks the builder from the card's subtype. Both builders copy
 * the id, title, action and media URL unchanged. Every card they build starts with isResourceReady
 * set to false.
 */
package com.obvador.platform.view.content.stories.mapper

import com.obvador.platform.component.stories.domain.model.CardCustomData
import com.obvador.platform.component.stories.domain.model.StoryCard as DomainStoryCard
import com.obvador.platform.view.content.stories.model.StoryCard
import kotlin.time.Duration.Companion.seconds

/**
 * Default implementation of the [DomainToUiStoryCardMapper].
 */
class DefaultDomainToUiStoryCardMapper : DomainToUiStoryCardMapper {

    // region Image StoryCard mapping.

    private fun mapImageStoryCard(
        storyCard: DomainStoryCard.ImageCard,
        storyCardIndex: Int
    ): StoryCard.Image {
        // duration.seconds reads the domain number as seconds, so 5 becomes a five-second
        // Duration. The safe cast turns customData that is null or not a CardCustomData into null
        // instead of throwing.
        return StoryCard.Image(
            id = storyCard.id,
            title = storyCard.title,
            imageDuration = storyCard.duration.seconds,
            isResourceReady = false,
            index = storyCardIndex,
            imageAction = storyCard.action,
            customData = storyCard.customData as? CardCustomData,
            imageUrl = storyCard.imageUrl
        )
    }

    // endregion

    // region Video StoryCard mapping.

    private fun mapVideoStoryCard(
        storyCard: DomainStoryCard.VideoCard,
        storyCardIndex: Int
    ): StoryCard.Video {
        // Built the same way as the image card, with the same seconds conversion and the same safe
        // cast on customData.
        return StoryCard.Video(
            id = storyCard.id,
            title = storyCard.title,
            videoDuration = storyCard.duration.seconds,
            isResourceReady = false,
            index = storyCardIndex,
            videoAction = storyCard.action,
            customData = storyCard.customData as? CardCustomData,
            videoUrl = storyCard.videoUrl
        )
    }

    // endregion

    // region Common (pick for Domain StoryCard type).

    override fun toUiStoryCard(
        storyCard: DomainStoryCard,
        storyCardIndex: Int
    ): StoryCard {
        // There is no else branch, so a new domain card subtype must be added here for this to
        // compile.
        return when (storyCard) {
            is DomainStoryCard.ImageCard -> mapImageStoryCard(storyCard, storyCardIndex)
            is DomainStoryCard.VideoCard -> mapVideoStoryCard(storyCard, storyCardIndex)
        }
    }

    // endregion
}
