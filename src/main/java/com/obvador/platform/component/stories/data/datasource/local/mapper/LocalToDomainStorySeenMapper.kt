package com.obvador.platform.component.stories.data.datasource.local.mapper

import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import com.obvador.platform.component.stories.domain.interactor.StorySeen

/**
 * Mapper contract to map a [LocalStorySeen] to a [StorySeen].
 */
internal interface LocalToDomainStorySeenMapper {

    /**
     * Map the [LocalStorySeen] to a [StorySeen] domain data.
     *
     * @param localStorySeen the local data.
     *
     * @return [StorySeen].
     */
    fun toDomainStorySeen(localStorySeen: LocalStorySeen): StorySeen
}
