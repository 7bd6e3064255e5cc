package com.obvador.platform.component.stories.domain.interactor

import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.component.stories.domain.model.Story
import com.obvador.platform.component.stories.domain.model.StoryCard

/**
 * [GetPreviousStoryCard] returns the previous [StoryCard] of the [Story] or the previous [Story] if
 * the given [currentCardIndex] is the first of the [Story] from the given [storiesCarousel]
 */
interface GetPreviousStoryCard {

    /**
     * Returns null when the current card is the first card of the first story; otherwise gives the
     * target story with its card.
     */
    suspend operator fun invoke(
        storiesCarousel: StoriesCarousel,
        currentStoryIndex: Int,
        currentCardIndex: Int
    ): Pair<Story, StoryCard>?
}
