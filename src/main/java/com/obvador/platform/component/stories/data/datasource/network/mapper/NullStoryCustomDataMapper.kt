/*
 * Returns null for every network story, so stories mapped with this mapper always carry null
 * custom data.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStory
import com.obvador.platform.component.stories.domain.model.StoryCustomData

class NullStoryCustomDataMapper : NetworkToDomainStoryCustomDataMapper {

    override fun mapStoryCustomData(networkStory: NetworkStory): StoryCustomData? =
        null
}
