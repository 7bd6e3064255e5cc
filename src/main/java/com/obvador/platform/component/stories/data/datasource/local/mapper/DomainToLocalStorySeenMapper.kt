package com.obvador.platform.component.stories.data.datasource.local.mapper

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import com.obvador.platform.component.stories.domain.interactor.StorySeen

/**
 * Mapper which takes a [StorySeen] and converts it to the [LocalStorySeen] data model.
 */
internal interface DomainToLocalStorySeenMapper {
    /**
     * Maps [StorySeen] into [LocalStorySeen].
     *
     * @param storySeen StorySeen.
     * @param countryConfig CountryConfig.
     *
     * @return LocalStorySeen
     */
    fun toLocalStorySeen(storySeen: StorySeen, countryConfig: CountryConfig): LocalStorySeen
}
