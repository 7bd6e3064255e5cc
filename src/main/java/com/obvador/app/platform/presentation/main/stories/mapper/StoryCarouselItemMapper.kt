/*
 * Contract for turning one Story plus its seen flag into a UiStoryCarouselItem.
 */
package com.obvador.app.platform.presentation.main.stories.mapper

import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.platform.component.stories.domain.model.Story

interface StoryCarouselItemMapper {

    fun mapStory(story: Story, isStorySeen: Boolean): UiStoryCarouselItem
}
