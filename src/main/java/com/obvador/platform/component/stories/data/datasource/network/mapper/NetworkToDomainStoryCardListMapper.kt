package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCard
import com.obvador.platform.component.stories.domain.model.StoryCard

/**
 * The input list is nullable but the return type is not, so a missing card list has to map to some
 * list, such as an empty one.
 */
interface NetworkToDomainStoryCardListMapper {

    /**
     * Returns a list of story card that is the mapped result of a list of network story card.
     *
     * @param networkStoryCardList the list of network story card object
     *
     * @return a list of story card that is the mapped result of a list of network story card
     */
    fun mapStoryCardList(networkStoryCardList: List<NetworkStoryCard>?): List<StoryCard>
}
