package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStory
import com.obvador.platform.component.stories.domain.model.Story

/**
 * Maps each network story to exactly one Story. The return type does not allow a null story.
 */
interface NetworkToDomainStoryMapper {

    /**
     * Returns a story that is the result of a mapped network story.
     *
     * @param networkStory the network story object
     * @return a story that is the result of a mapped network story
     */
    fun mapStory(networkStory: NetworkStory): Story
}
