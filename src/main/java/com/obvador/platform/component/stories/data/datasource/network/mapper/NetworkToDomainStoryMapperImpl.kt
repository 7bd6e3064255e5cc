/*
 * Builds a domain story from a network story. Cards go through the injected card-list mapper, and
 * custom data through the custom-data mapper, which receives the whole network story; each missing
 * scalar is replaced by a fixed default.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStory
import com.obvador.platform.component.stories.domain.model.Story

/**
 * Implementation of [NetworkToDomainStoryMapper].
 */
public class NetworkToDomainStoryMapperImpl(
    private val cardListMapper: NetworkToDomainStoryCardListMapper,
    private val customDataMapper: NetworkToDomainStoryCustomDataMapper
) : NetworkToDomainStoryMapper {

    /**
     * See [NetworkToDomainStoryMapper] for more details.
     */
    override fun mapStory(networkStory: NetworkStory): Story {
        val cards = cardListMapper.mapStoryCardList(networkStory.cards)
        // The custom data mapper is invoked and its result is carried by the story.
        val customData = customDataMapper.mapStoryCustomData(networkStory)
        // Absent text fields become empty strings, while a missing autoplay flag counts as true,
        // so a story with no autoplay key plays automatically.
        return Story(
            id = networkStory.identifier ?: "",
            title = networkStory.title ?: "",
            iconUrl = networkStory.iconUrl ?: "",
            imageUrl = networkStory.imageUrl ?: "",
            isAutoplay = networkStory.autoplay ?: true,
            cards = cards,
            customData = customData
        )
    }
}
