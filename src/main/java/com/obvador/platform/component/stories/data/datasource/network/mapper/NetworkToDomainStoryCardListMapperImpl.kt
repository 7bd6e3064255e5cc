/*
 * Maps each network story card through the injected card mapper, keeping the input's order and
 * size, and returns an empty list for null input.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCard
import com.obvador.platform.component.stories.domain.model.StoryCard

class NetworkToDomainStoryCardListMapperImpl(
    private val NetworkToDomainStoryCardMapper: NetworkToDomainStoryCardMapper
) : NetworkToDomainStoryCardListMapper {

    /**
     * Null input and an empty list both yield an empty list.
     */
    override fun mapStoryCardList(networkStoryCardList: List<NetworkStoryCard>?): List<StoryCard> =
        networkStoryCardList
            ?.map { item -> NetworkToDomainStoryCardMapper.mapStoryCard(item) }
            .orEmpty()
}
