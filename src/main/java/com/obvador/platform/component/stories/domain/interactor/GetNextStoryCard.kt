package com.obvador.platform.component.stories.domain.interactor

import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.component.stories.domain.model.Story
import com.obvador.platform.component.stories.domain.model.StoryCard

/**
 * [GetNextStoryCard] returns the next [StoryCard] of the [Story] or the next [Story] if
 * the given [currentCardIndex] is the last of the [Story] from the given [storiesCarousel]
 */
interface GetNextStoryCard {

    /**
     * Returns null when the current card is the last card of the last story, so there is nothing
     * to advance to.
     */
    suspend operator fun invoke(
        storiesCarousel: StoriesCarousel,
        currentStoryIndex: Int,
        currentCardIndex: Int
    ): Pair<Story, StoryCard>?
}
