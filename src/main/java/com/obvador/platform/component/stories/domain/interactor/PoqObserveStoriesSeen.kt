/*
 * Streams seen stories for whichever country config is current, switching source when the config
 * changes.
 */
package com.obvador.platform.component.stories.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.platform.component.stories.domain.repository.StoriesRepository
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.rx2.asFlow

class PoqObserveStoriesSeen(
    private val storiesRepository: StoriesRepository,
    private val observeCurrentCountryConfig: ObserveCountryConfig
) : ObserveStoriesSeen {

    /**
     * The Rx config stream becomes a Flow, and flatMapLatest cancels the previous country's
     * repository flow whenever a new config arrives.
     */
    override fun invoke() = observeCurrentCountryConfig.invoke()
        .asFlow()
        .flatMapLatest { countryConfig -> storiesRepository.observeStories(countryConfig) }
}
