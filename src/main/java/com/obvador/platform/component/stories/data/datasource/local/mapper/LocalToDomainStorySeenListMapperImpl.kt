/*
 * Converts a list of Room seen-story rows to domain objects by passing each one through the
 * single-item mapper.
 */
package com.obvador.platform.component.stories.data.datasource.local.mapper

import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import com.obvador.platform.component.stories.domain.interactor.StorySeen

/**
 * [LocalToDomainStorySeenListMapper] implementation.
 */
internal class LocalToDomainStorySeenListMapperImpl(
    private val localToDomainStorySeenMapper: LocalToDomainStorySeenMapper,
) : LocalToDomainStorySeenListMapper {
    /**
     * Order and size are kept, and an empty list maps to an empty list.
     */
    override fun toDomainStorySeens(localStoriesSeen: List<LocalStorySeen>): List<StorySeen> =
        localStoriesSeen.map { localToDomainStorySeenMapper.toDomainStorySeen(it) }
}
