package com.obvador.platform.component.stories.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.stories.data.datasource.local.localstorage.StoriesLocalStorage
import com.obvador.platform.component.stories.data.datasource.local.mapper.DomainToLocalStorySeenMapper
import com.obvador.platform.component.stories.data.datasource.local.mapper.LocalToDomainStorySeenListMapper
import com.obvador.platform.component.stories.data.datasource.network.apiservice.StoriesApiService
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoriesCarouselResultMapper
import com.obvador.platform.component.stories.domain.interactor.StorySeen
import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.component.stories.domain.repository.StoriesRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A [StoriesRepository] implementation using the network API to retrieve information, and [StoriesLocalStorage]
 * to store information about seen stories.
 *
 * @property storiesApiService Service to communicate with the Network API.
 * @property authenticationHeadersFactory Factory of authentication headers for network requests.
 * @property networkToDomainStoriesCarouselPoqResultMapper Mapper from network stories carousel response to a
 * [PoqResult] with a domain stories carousel or error.
 * @property storiesLocalStorage Service to manage stories data locally and preserve information between app sessions.
 * @property domainToLocalStorySeenMapper Mapper for converting [StorySeen] objects to [LocalStorySeen].
 * @property localToDomainStorySeenListMapper Mapper for converting lists of [LocalStorySeen] objects to
 * [StorySeen] objects.
 */
internal class PoqStoriesRepository(
    private val storiesApiService: StoriesApiService,
    private val authenticationHeadersFactory: HeaderProvider,
    private val networkToDomainStoriesCarouselPoqResultMapper: NetworkToDomainStoriesCarouselResultMapper,
    private val storiesLocalStorage: StoriesLocalStorage,
    private val domainToLocalStorySeenMapper: DomainToLocalStorySeenMapper,
    private val localToDomainStorySeenListMapper: LocalToDomainStorySeenListMapper
) : StoriesRepository {

    /**
     * Creates authentication headers for API requests.
     *
     * @param countryConfig Configuration containing app-specific information.
     * @return Map of headers needed for authentication.
     */
    private fun buildHeaders(countryConfig: CountryConfig) =
        authenticationHeadersFactory.createHeaders(
            appId = countryConfig.appId.toString(),
            appIdentifier = countryConfig.appIdentifier,
        )

    /**
     * Marks a story as seen by saving the information in local storage.
     *
     * @param storySeen Object containing information about the seen story.
     * @param countryConfig Configuration containing app-specific information.
     */
    override suspend fun markStorySeen(storySeen: StorySeen, countryConfig: CountryConfig) {
        // The mapper gets countryConfig as well as the story, and observeStoriesSeen reads records
        // back by countryConfig.appIdentifier. Use the same config here that will later be used to
        // observe.
        val localStorySeen = domainToLocalStorySeenMapper.toLocalStorySeen(storySeen, countryConfig)

        // Only local storage is written and nothing goes to the network, so seen state stays on
        // this device. It lasts between sessions as far as StoriesLocalStorage keeps it.
        storiesLocalStorage.saveStorySeen(
            localStorySeen = localStorySeen,
        )
    }

    /**
     * Observes a list of stories seen, based on the provided settings.
     *
     * @param countryConfig Configuration containing app-specific information.
     * @return A [Flow] containing objects with the status of the stories.
     */
    override fun observeStories(countryConfig: CountryConfig): Flow<List<StorySeen>> {
        // Each list emitted by local storage is mapped as a whole, so collectors get a new domain
        // list on every storage change rather than single updates.
        return storiesLocalStorage
            .observeStoriesSeen(appIdentifier = countryConfig.appIdentifier)
            .map { localToDomainStorySeenListMapper.toDomainStorySeens(it) }
    }

    /**
     * Retrieves the stories carousel from the Stories API.
     *
     * @param countryConfig Configuration containing specific information for a country and a tenant,
     * required for endpoint calls.
     * @return A [PoqResult] containing either a [StoriesCarousel] object with information about the carousel and its
     * stories or a [PoqError] if an error occurred.
     */
    override suspend fun getStoriesCarousel(countryConfig: CountryConfig): PoqResult<StoriesCarousel, PoqError> {
        // The app id is sent twice: as the app id header, turned into text by buildHeaders, and as
        // the appId argument. appIdentifier goes only in the app identifier header. Headers are rebuilt on
        // every call, so a changed countryConfig applies at once.
        val storiesCarouselResultEntity = storiesApiService.getStoriesCarousel(
            headers = buildHeaders(countryConfig = countryConfig),
            appId = countryConfig.appId,
        )

        // Errors are converted in the mapper. This method returns whatever PoqResult it builds, a
        // StoriesCarousel on success or a PoqError on failure, with no retry or caching.
        return networkToDomainStoriesCarouselPoqResultMapper.mapStoriesCarouselResult(storiesCarouselResultEntity)
    }
}
