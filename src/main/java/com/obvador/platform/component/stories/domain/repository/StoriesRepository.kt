package com.obvador.platform.component.stories.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.stories.domain.interactor.StorySeen
import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import kotlinx.coroutines.flow.Flow

/**
 * [StoriesRepository] manages actions with Stories data.
 */
interface StoriesRepository {

    /**
     * Fetches the [StoriesCarousel] data for the provided country.
     */
    suspend fun getStoriesCarousel(countryConfig: CountryConfig): PoqResult<StoriesCarousel, PoqError>

    /**
     * Observes the story seen state for the provided country.
     */
    fun observeStories(countryConfig: CountryConfig): Flow<List<StorySeen>>

    /**
     * Stores the story seen state.
     */
    suspend fun markStorySeen(storySeen: StorySeen, countryConfig: CountryConfig)
}
