/*
 * Returns null for every card, so any action mapper built with this one gives its actions null
 * custom data.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCard
import com.obvador.platform.component.stories.domain.model.CardActionCustomData

class NullStoryCardActionCustomDataMapper : NetworkToDomainStoryCardActionCustomDataMapper {

    override fun mapStoryCardActionCustomData(networkStoryCard: NetworkStoryCard): CardActionCustomData? =
        null
}
