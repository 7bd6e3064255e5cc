/*
 * Returns null for every card, so story cards mapped with this mapper always carry null custom
 * data.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCard
import com.obvador.platform.component.stories.domain.model.CardCustomData

class NullStoryCardCustomDataMapper : NetworkToDomainStoryCardCustomDataMapper {

    override fun mapStoryCardCustomData(networkStoryCard: NetworkStoryCard): CardCustomData? =
        null
}
