/*
 * Finds the card after a given story and card position in a carousel, stepping to the next story's
 * first card when the current story ends. Work runs on Dispatchers.Default, and the helpers
 * compare indices with each list's lastIndex.
 */
package com.obvador.platform.component.stories.domain.interactor

import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.component.stories.domain.model.Story
import com.obvador.platform.component.stories.domain.model.StoryCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [PoqGetNextStoryCard] implementation of [GetNextStoryCard] contract
 */
class PoqGetNextStoryCard : GetNextStoryCard {

    /**
     * Example with two stories of three cards each: (0, 1) yields story 0 card 2, (0, 2) yields
     * story 1 card 0, and (1, 2) yields null.
     */
    override suspend fun invoke(
        storiesCarousel: StoriesCarousel,
        currentStoryIndex: Int,
        currentCardIndex: Int
    ) = withContext(Dispatchers.Default) {
        // The second branch is reached only when the current card is its story's last, so it turns
        // on the story index alone.
        when {
            /**
             * Get the next [StoryCard] when the [currentCardIndex] is not the last of the [StoryCard]s
             * of the [Story]
             */
            !isLastCardOfStory(
                storiesCarousel,
                currentStoryIndex,
                currentCardIndex
            ) -> toPair(
                storiesCarousel,
                currentStoryIndex,
                currentCardIndex + 1
            )

            /**
             * Get the next [Story] if the [currentStoryIndex] is not the last of the [Story]s
             * from the given [StoriesCarousel]
             */
            !isLastStoryIndex(storiesCarousel, currentStoryIndex)
                && isLastCardOfStory(
                storiesCarousel,
                currentStoryIndex,
                currentCardIndex
            ) -> toPair(
                storiesCarousel,
                currentStoryIndex + 1,
                0
            )
            else -> null
        }
    }

    /**
     * Indexes both lists directly, so a position outside the carousel throws instead of returning
     * null.
     */
    private fun toPair(
        storiesCarousel: StoriesCarousel,
        storyIndex: Int,
        index: Int
    ) = storiesCarousel.stories[storyIndex] to storiesCarousel.stories[storyIndex].cards[index]

    private fun isLastCardOfStory(
        storiesCarousel: StoriesCarousel,
        currentStoryIndex: Int,
        currentCardIndex: Int
    ) = currentCardIndex == storiesCarousel.stories[currentStoryIndex].cards.lastIndex

    private fun isLastStoryIndex(
        storiesCarousel: StoriesCarousel,
        currentStoryIndex: Int
    ) = currentStoryIndex == storiesCarousel.stories.lastIndex
}
