/*
 * Turns a domain Story into a UiStoryCarouselItem. It copies id, title, imageUrl and customData,
 * and takes the seen flag from the caller.
 */
package com.obvador.app.platform.presentation.main.stories.mapper

import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.platform.component.stories.domain.model.Story

internal class DefaultStoryCarouselItemMapper : StoryCarouselItemMapper {

    override fun mapStory(story: Story, isStorySeen: Boolean): UiStoryCarouselItem = story.run {
        UiStoryCarouselItem(id, title, imageUrl, isStorySeen, customData)
    }
}
