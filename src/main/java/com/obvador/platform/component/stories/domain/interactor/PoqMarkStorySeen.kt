/*
 * Records a seen story through the repository, tagged with the country config read at call time.
 */
package com.obvador.platform.component.stories.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.stories.domain.repository.StoriesRepository

class PoqMarkStorySeen(
    private val storyRepository: StoriesRepository,
    private val getCurrentCountryConfig: GetCountryConfig
) : MarkStorySeen {

    /**
     * The config lookup runs before the repository call, once per invocation.
     */
    override suspend fun markSeen(storySeen: StorySeen) =
        storyRepository.markStorySeen(storySeen, getCurrentCountryConfig.invoke())
}
