package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCard
import com.obvador.platform.component.stories.domain.model.StoryAction

/**
 * The result is null when the card's type matches no supported action, so a card may end up
 * without an action.
 */
interface NetworkToDomainStoryCardActionMapper {

    /**
     * Returns a story card action that is the result of a mapped network story card.
     *
     * @param networkStoryCard the network story card object
     * @return a story action that is the result of a mapped network story card
     */
    fun mapStoryCardAction(networkStoryCard: NetworkStoryCard): StoryAction?
}
