package com.obvador.platform.view.content.stories.mapper

import com.obvador.platform.component.stories.domain.model.StoryAction as DomainStoryAction
import com.obvador.platform.view.content.stories.model.UiStoryCardAction

/**
 * Mapper that converts a Domain StoryCard Action into a (view specific) UI StoryCardAction.
 */
interface DomainToUiStoryActionMapper {

    /**
     * Gets an instance of the UI StoryCard Action from the given [storyCardAction] and its [storyCardTitle].
     *
     * @param storyCardAction The Domain StoryCard Action.
     * @param storyCardTitle The StoryCard Title (can be used when the action requires a title).
     * @return The instance of the UI StoryCardAction.
     */
    fun toUiStoryCardAction(
        storyCardAction: DomainStoryAction,
        storyCardTitle: String
    ): UiStoryCardAction
}
