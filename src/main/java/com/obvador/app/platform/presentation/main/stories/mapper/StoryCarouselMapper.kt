/*
 * Contract for turning stories and the stories already seen into carousel items.
 * DefaultStoryCarouselMapper fulfils it by delegating each story.
 */
package com.obvador.app.platform.presentation.main.stories.mapper

import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.platform.component.stories.domain.interactor.StorySeen
import com.obvador.platform.component.stories.domain.model.Story

interface StoryCarouselMapper {

    fun map(storyList: List<Story>, storySeenList: List<StorySeen>): List<UiStoryCarouselItem>
}
