/*
 * Builds a domain StoryCard from a network card. It picks a video card when a video URL is present
 * and an image card otherwise. Both kinds share id, title, duration, action and custom data.
 * Missing strings default to empty and a missing duration to 0. The action and the custom data
 * come from injected mappers.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCard
import com.obvador.platform.component.stories.domain.model.StoryCard

class NetworkToDomainStoryCardMapperImpl(
    private val networkToDomainStoryCardActionMapper: NetworkToDomainStoryCardActionMapper,
    private val networkToDomainStoryCardCustomDataMapper: NetworkToDomainStoryCardCustomDataMapper
) : NetworkToDomainStoryCardMapper {

    override fun mapStoryCard(networkStoryCard: NetworkStoryCard): StoryCard =
        when (networkStoryCard.videoUrl) {
            // Only a null videoUrl selects an image card, so an empty-string videoUrl still
            // produces a video card.
            null -> networkStoryCard.mapImageCard()
            else -> networkStoryCard.mapVideoCard(videoUrl = networkStoryCard.videoUrl)
        }

    private fun NetworkStoryCard.mapImageCard(): StoryCard.ImageCard {
        val id = this.identifier.orEmpty()
        val title = this.title.orEmpty()
        // A missing duration becomes 0. For example, a card without a duration yields an image
        // card with duration 0.
        val duration = this.duration ?: 0
        val action = networkToDomainStoryCardActionMapper.mapStoryCardAction(this)
        val customData = networkToDomainStoryCardCustomDataMapper.mapStoryCardCustomData(this)
        // Only image cards read imageUrl. A video card ignores any imageUrl the network card
        // carries.
        val imageUrl = this.imageUrl.orEmpty()

        return StoryCard.ImageCard(
            id = id,
            title = title,
            duration = duration,
            action = action,
            customData = customData,
            imageUrl = imageUrl
        )
    }

    /**
     * videoUrl arrives already known to be non-null from mapStoryCard's else branch, so no default
     * is needed here.
     */
    private fun NetworkStoryCard.mapVideoCard(videoUrl: String): StoryCard.VideoCard {
        val id = this.identifier.orEmpty()
        val title = this.title.orEmpty()
        val duration = this.duration ?: 0
        val action = networkToDomainStoryCardActionMapper.mapStoryCardAction(this)
        val customData = networkToDomainStoryCardCustomDataMapper.mapStoryCardCustomData(this)

        return StoryCard.VideoCard(
            id = id,
            title = title,
            duration = duration,
            action = action,
            customData = customData,
            videoUrl = videoUrl
        )
    }
}
