/*
 * Contract for loading the stories carousel, returning it or an error wrapped in a PoqResult.
 */
package com.obvador.platform.component.stories.domain.interactor

import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

interface GetStories {

    suspend operator fun invoke(): PoqResult<StoriesCarousel, PoqError>
}
