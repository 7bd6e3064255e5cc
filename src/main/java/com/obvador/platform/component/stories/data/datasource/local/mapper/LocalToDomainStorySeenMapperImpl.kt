/*
 * Rebuilds the domain seen story from a Room row, the reverse of the domain-to-local mapper.
 */
package com.obvador.platform.component.stories.data.datasource.local.mapper

import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import com.obvador.platform.component.stories.domain.interactor.StorySeen

/**
 * [LocalToDomainStorySeenMapper] implementation.
 */
internal class LocalToDomainStorySeenMapperImpl(
    private val localToDomainStorySeenCustomDataMapper: LocalToDomainStorySeenCustomDataMapper,
) : LocalToDomainStorySeenMapper {
    override fun toDomainStorySeen(localStorySeen: LocalStorySeen): StorySeen {
        // The row's appIdentifier is not passed on, since the DAO query has already filtered rows
        // by it, and custom data goes through its own mapper.
        return StorySeen(
            storyId = localStorySeen.storyId,
            customData = localToDomainStorySeenCustomDataMapper.map(localStorySeen.customData),
        )
    }
}
