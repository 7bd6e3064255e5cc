/*
 * Maps a nullable list of network stories to domain stories, passing each one to the injected
 * story mapper, which applies all field defaults.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStory
import com.obvador.platform.component.stories.domain.model.Story

/**
 * Implementation of [NetworkToDomainStoryListMapper]
 */
class NetworkToDomainStoryListMapperImpl(
    private val storyMapper: NetworkToDomainStoryMapper
) : NetworkToDomainStoryListMapper {

    /**
     * See [NetworkToDomainStoryListMapper] for more details.
     */
    override fun mapStoryList(networkStoryList: List<NetworkStory>?): List<Story> {
        // Null input yields an empty list; element order and count are preserved.
        return networkStoryList
            ?.map { networkStory -> storyMapper.mapStory(networkStory) }
            ?: emptyList()
    }
}
