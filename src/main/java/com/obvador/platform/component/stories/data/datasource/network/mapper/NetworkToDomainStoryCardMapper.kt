package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCard
import com.obvador.platform.component.stories.domain.model.StoryCard

/**
 * The return type is non-null, so every network card maps to exactly one StoryCard and this step
 * cannot drop a card.
 */
interface NetworkToDomainStoryCardMapper {

    /**
     * Returns a story card that is the result of a mapped network story card.
     *
     * @param networkStoryCard the network story card object
     * @return a story card that is the result of a mapped network story card
     */
    fun mapStoryCard(networkStoryCard: NetworkStoryCard): StoryCard
}
