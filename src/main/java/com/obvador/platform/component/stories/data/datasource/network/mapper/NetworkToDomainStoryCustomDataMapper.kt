package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStory
import com.obvador.platform.component.stories.domain.model.StoryCustomData

/**
 * The result is nullable so that a story can lack custom data. NullStoryCustomDataMapper returns
 * null for every story it is given.
 */
interface NetworkToDomainStoryCustomDataMapper {

    /**
     * Returns a story custom data that is the result of a mapped network story.
     *
     * @param networkStory the network story object
     * @return a story custom data that is the result of a mapped network story
     */
    fun mapStoryCustomData(networkStory: NetworkStory): StoryCustomData?
}
