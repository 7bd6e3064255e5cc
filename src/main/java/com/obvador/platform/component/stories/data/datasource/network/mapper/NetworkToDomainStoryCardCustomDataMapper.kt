package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCard
import com.obvador.platform.component.stories.domain.model.CardCustomData

/**
 * The result is nullable because a card may carry no custom data. NullStoryCardCustomDataMapper
 * returns null for every card.
 */
interface NetworkToDomainStoryCardCustomDataMapper {

    /**
     * Returns a story card custom data that is the result of a mapped network story card.
     *
     * @param networkStoryCard the network story card object
     * @return a story card custom data that is the result of a mapped network story card
     */
    fun mapStoryCardCustomData(networkStoryCard: NetworkStoryCard): CardCustomData?
}
