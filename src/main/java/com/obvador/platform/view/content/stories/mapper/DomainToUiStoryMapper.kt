package com.obvador.platform.view.content.stories.mapper

import com.obvador.platform.component.stories.domain.model.Story as DomainStory
import com.obvador.platform.component.stories.domain.model.StoryCard as DomainStoryCard
import com.obvador.platform.view.content.stories.model.StoryItem

/**
 * Mapper that converts a Domain Story (with its position within the stories list) to a UI Story.
 */
interface DomainToUiStoryMapper {

    /**
     * Gets an instance of the UI Story from the given [story] and its [storyIndex] within the list of stories,
     * being [storyCard] the card that is currently showing.
     *
     * @param story The Story from Domain layer.
     * @param storyIndex The story's index within the list of stories.
     * @param storyCard The StoryCard that is currently visible in the stories.
     * @return The instance of the UI Story.
     */
    fun toUiStory(story: DomainStory, storyIndex: Int, storyCard: DomainStoryCard): StoryItem
}
