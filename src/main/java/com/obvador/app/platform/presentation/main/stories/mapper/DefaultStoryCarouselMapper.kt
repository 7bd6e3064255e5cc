/*
 * Maps a story list to carousel items in the same order, one item per story. Each item is built by
 * the injected item mapper.
 */
package com.obvador.app.platform.presentation.main.stories.mapper

import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.platform.component.stories.domain.interactor.StorySeen
import com.obvador.platform.component.stories.domain.model.Story

internal class DefaultStoryCarouselMapper(
    private val domainToUiStoryCarouselItemMapper: StoryCarouselItemMapper
) : StoryCarouselMapper {

    /**
     * A story counts as seen if any StorySeen has a matching storyId, so duplicate entries change
     * nothing. With an empty seen list every item is unseen, and the seen list is scanned once for
     * each story.
     */
    override fun map(storyList: List<Story>, storySeenList: List<StorySeen>): List<UiStoryCarouselItem> =
        storyList.map { story ->
            domainToUiStoryCarouselItemMapper.mapStory(story, isStorySeen = storySeenList.find { story.id == it.storyId } != null)
        }
}
