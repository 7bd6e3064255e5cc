package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStory
import com.obvador.platform.component.stories.domain.model.Story

/**
 * A null network story list must still produce a non-null list of stories, such as an empty one.
 */
interface NetworkToDomainStoryListMapper {

    /**
     * Returns a list of stories that is the mapped result of a list of network stories.
     *
     * @param networkStoryList the list of network stories object
     *
     * @return a list of stories that is the mapped result of a list of network stories
     */
    fun mapStoryList(networkStoryList: List<NetworkStory>?): List<Story>
}
