/*
 * Builds the UI story item for the stories view from a domain story and the card that is currently
 * visible. toUiStory reads storiesSettings() on each call and returns a circular or a square item.
 * Both copy the story's fields and pass the card to the injected card mapper. The card's index is
 * found in story.cards, and numberOfCards is the story's full card count.
 */
package com.obvador.platform.view.content.stories.mapper

import com.obvador.platform.component.stories.domain.model.Story as DomainStory
import com.obvador.platform.component.stories.domain.model.StoryCard as DomainStoryCard
import com.obvador.platform.view.content.stories.model.StoryItem
import com.obvador.platform.view.content.stories.settings.storiesSettings

/**
 * Default implementation of the [DomainToUiStoryMapper].
 *
 * @property domainToUiStoryCardMapper The [DomainToUiStoryCardMapper] used to convert the required story cards.
 */
class DefaultDomainToUiStoryMapper(private val domainToUiStoryCardMapper: DomainToUiStoryCardMapper) : DomainToUiStoryMapper {

    // region Circular story mapping.

    private fun mapStoryDefault(
        story: DomainStory,
        storyIndex: Int,
        storyCard: DomainStoryCard
    ): StoryItem.CircularStories {
        // indexOf returns the first equal card. A card missing from story.cards gets index -1, and
        // equal duplicates all get the first one's position.
        return StoryItem.CircularStories(
            id = story.id,
            title = story.title,
            imageUrl = story.imageUrl,
            isAutoplay = story.isAutoplay,
            index = storyIndex,
            storyCard = domainToUiStoryCardMapper.toUiStoryCard(storyCard, story.cards.indexOf(storyCard)),
            numberOfCards = story.cards.size,
            customData = story.customData
        )
    }

    // endregion

    // region Square story mapping.

    private fun mapStoryWithSpeed(
        story: DomainStory,
        storyIndex: Int,
        storyCard: DomainStoryCard
    ): StoryItem.SquareStories {

        // This holds the same fields as the circular item plus aspectRatio, which is taken from
        // settings and converted to Float.
        return StoryItem.SquareStories(
            id = story.id,
            title = story.title,
            imageUrl = story.imageUrl,
            isAutoplay = story.isAutoplay,
            index = storyIndex,
            storyCard = domainToUiStoryCardMapper.toUiStoryCard(storyCard, story.cards.indexOf(storyCard)),
            numberOfCards = story.cards.size,
            customData = story.customData,
            aspectRatio = storiesSettings().squareStoriesAspectRatio().toFloat()
        )
    }

    // endregion

    // region Common (pick for story type).

    override fun toUiStory(
        story: DomainStory,
        storyIndex: Int,
        storyCard: DomainStoryCard
    ): StoryItem {

        // The shape is read from settings on every call and is not cached in the mapper.
        return if (storiesSettings().isCircularStories) {
            mapStoryDefault(story, storyIndex, storyCard)
        } else {
            mapStoryWithSpeed(story, storyIndex, storyCard)
        }
    }

    // endregion
}
