/*
 * Turns a domain seen story into its Room row, taking the app identifier from the country config,
 * so the same story is kept as one row per app identifier.
 */
package com.obvador.platform.component.stories.data.datasource.local.mapper

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import com.obvador.platform.component.stories.domain.interactor.StorySeen

/**
 * [DomainToLocalStorySeenMapper] implementation.
 */
internal class DomainToLocalStorySeenMapperImpl(
    private val domainToLocalStorySeenCustomDataMapper: DomainToLocalStorySeenCustomDataMapper,
) : DomainToLocalStorySeenMapper {
    override fun toLocalStorySeen(storySeen: StorySeen, countryConfig: CountryConfig): LocalStorySeen {
        // Custom data is converted by the injected mapper, while storyId passes through unchanged.
        return LocalStorySeen(
            storyId = storySeen.storyId,
            appIdentifier = countryConfig.appIdentifier,
            customData = domainToLocalStorySeenCustomDataMapper.map(storySeen.customData),
        )
    }
}
