/*
 * Loads the stories carousel from the repository, scoped to the current country config.
 */
package com.obvador.platform.component.stories.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.stories.domain.repository.StoriesRepository

class PoqGetStories(
    private val storiesRepository: StoriesRepository,
    private val getCurrentCountryConfig: GetCountryConfig
) : GetStories {

    /**
     * The config is read anew on each call, never cached here.
     */
    override suspend fun invoke() =
        storiesRepository.getStoriesCarousel(getCurrentCountryConfig.invoke())
}
