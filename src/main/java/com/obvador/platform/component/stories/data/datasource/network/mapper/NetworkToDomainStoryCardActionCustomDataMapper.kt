package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCard
import com.obvador.platform.component.stories.domain.model.CardActionCustomData

/**
 * The result is nullable because a card may carry no action custom data.
 * NullStoryCardActionCustomDataMapper is the variant that always returns null.
 */
interface NetworkToDomainStoryCardActionCustomDataMapper {

    /**
     * Returns a story card action custom data that is the result of a mapped network story card.
     *
     * @param networkStoryCard the network story card object
     * @return a story card action custom data that is the result of a mapped network story card
     */
    fun mapStoryCardActionCustomData(networkStoryCard: NetworkStoryCard): CardActionCustomData?
}
