package com.obvador.platform.component.stories.data.datasource.local.mapper

import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import com.obvador.platform.component.stories.domain.interactor.StorySeen

/**
 * Mapper contract to map a List of [LocalStorySeen] to a List of [StorySeen].
 */
internal interface LocalToDomainStorySeenListMapper {

    /**
     * Map the List [LocalStorySeen] to a List [StorySeen] domain data.
     *
     * @param localStoriesSeen List of [LocalStorySeen]
     *
     * @return List of [StorySeen]
     */
    fun toDomainStorySeens(localStoriesSeen: List<LocalStorySeen>): List<StorySeen>
}
