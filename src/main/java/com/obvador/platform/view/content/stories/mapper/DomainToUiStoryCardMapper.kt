package com.obvador.platform.view.content.stories.mapper

import com.obvador.platform.component.stories.domain.model.StoryCard as DomainStoryCard
import com.obvador.platform.view.content.stories.model.StoryCard

/**
 * Mapper that converts a Domain StoryCard (with its position within the stories list) to a UI StoryCard.
 */
interface DomainToUiStoryCardMapper {

    /**
     * Gets an instance of the UI StoryCard from the given [storyCard] and its [storyCardIndex] within the list of cards.
     *
     * @param storyCard The StoryCard from Domain layer.
     * @param storyCardIndex The card's index within the story's list of cards.
     * @return The instance of the UI StoryCard.
     */
    fun toUiStoryCard(storyCard: DomainStoryCard, storyCardIndex: Int): StoryCard
}
