package com.obvador.platform.component.stories.domain.interactor

import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.component.stories.domain.model.Story
import com.obvador.platform.component.stories.domain.model.StoryCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [PoqGetPreviousStoryCard] implementation of [GetPreviousStoryCard]
 */
class PoqGetPreviousStoryCard : GetPreviousStoryCard {

    /**
     * Runs on Dispatchers.Default. Card 0 of story 0 yields null, since nothing comes before it.
     */
    override suspend fun invoke(
        storiesCarousel: StoriesCarousel,
        currentStoryIndex: Int,
        currentCardIndex: Int
    ) = withContext(Dispatchers.Default) {
        // Example: card 2 of story 1 gives (story 1, card 1); card 0 of story 1, with story 0
        // holding 4 cards, gives (story 0, card 3).
        when {
            /**
             * Get the previous [StoryCard] when the [currentCardIndex] is not the first of the [StoryCard]s
             * of the [Story]
             */
            !isFirstCard(currentCardIndex) -> toPair(
                storiesCarousel,
                currentStoryIndex,
                currentCardIndex - 1
            )

            /**
             * Get the previous [Story] if the [currentStoryIndex] is not the first of the [Story]s
             * from the given [StoriesCarousel]
             */
            !isFirstStory(currentStoryIndex) && isFirstCard(currentCardIndex) -> toPair(
                storiesCarousel,
                currentStoryIndex - 1,
                storiesCarousel.stories[currentStoryIndex - 1].cards.size - 1
            )
            else -> null
        }
    }

    private fun toPair(
        storiesCarousel: StoriesCarousel,
        storyIndex: Int,
        index: Int
    ) = storiesCarousel.stories[storyIndex] to storiesCarousel.stories[storyIndex].cards[index]

    /**
     * Only index 0 counts as first, so a negative index takes the previous-card branch and its
     * lookup fails.
     */
    private fun isFirstCard(currentCardIndex: Int) = currentCardIndex == 0

    private fun isFirstStory(currentStoryIndex: Int) = currentStoryIndex == 0
}
