/*
 * Wires the stories feature end to end in one Robolectric test and checks it. A Retrofit client
 * points at a stub server, and a chain of network-to-domain mappers and an in-memory seen-story
 * DAO all feed one PoqStoriesRepository. The test fetches the carousel through PoqGetStories and
 * checks the card actions. It walks cards with PoqGetNextStoryCard, then marks the first story
 * seen and reads it back through PoqObserveStoriesSeen. The save and the observer meet in the
 * shared rows flow, so the seen list can only become non-empty after markSeen has written a row.
 */
package com.obvador.platform.component.stories

import com.obvador.app.platform.data.network.ErrorMapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.stories.data.datasource.local.dao.StorySeenDao
import com.obvador.platform.component.stories.data.datasource.local.localstorage.RoomStoriesLocalStorage
import com.obvador.platform.component.stories.data.datasource.local.mapper.DomainToLocalStorySeenMapperImpl
import com.obvador.platform.component.stories.data.datasource.local.mapper.LocalToDomainStorySeenListMapperImpl
import com.obvador.platform.component.stories.data.datasource.local.mapper.LocalToDomainStorySeenMapperImpl
import com.obvador.platform.component.stories.data.datasource.local.mapper.NullDomainToLocalStorySeenCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.local.mapper.NullLocalToDomainStorySeenCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.local.model.LocalStorySeen
import com.obvador.platform.component.stories.data.datasource.network.api.StoriesApi
import com.obvador.platform.component.stories.data.datasource.network.apiservice.PoqStoriesApiService
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoriesCarouselMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoriesCarouselResultMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardActionMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardListMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardProductListMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardProductMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryListMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NullStoriesCarouselCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NullStoryCardActionCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NullStoryCardCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NullStoryCustomDataMapper
import com.obvador.platform.component.stories.data.repository.PoqStoriesRepository
import com.obvador.platform.component.stories.domain.interactor.PoqGetNextStoryCard
import com.obvador.platform.component.stories.domain.interactor.PoqGetStories
import com.obvador.platform.component.stories.domain.interactor.PoqMarkStorySeen
import com.obvador.platform.component.stories.domain.interactor.PoqObserveStoriesSeen
import com.obvador.platform.component.stories.domain.interactor.StorySeen
import com.obvador.platform.component.stories.domain.model.StoryAction
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.Moshi
import stubs.server.StubServer

/** Stories: the home carousel from the stub server, its cards advancing, and a story marked seen. */
@RunWith(RobolectricTestRunner::class)
class StoriesChainTest {

    /**
     * Started while the test instance is built. Field initialisers run in declaration order, so
     * the repository below can already read baseUrl().
     */
    private val server = StubServer(0).start()
    /**
     * Both getCountry and observeCountry return this one config, so the story marked seen and the
     * seen list being observed share the app identifier "app".
     */
    private val country = CountryConfig(appId = 1, appIdentifier = "app")

    /** Stands in for the DAO Room would generate: rows kept in memory. */
    private val rows = MutableStateFlow<List<LocalStorySeen>>(emptyList())
    /**
     * In-memory DAO over the rows flow. Each save appends a row without removing duplicates, so
     * saving the same story twice leaves two rows. Each observer gets only the rows whose
     * appIdentifier matches the one it asked for.
     */
    private val dao = object : StorySeenDao {
        // Re-emits the filtered list whenever rows changes. Rows saved under another app
        // identifier never appear to this observer.
        override fun observeStoriesSeen(appIdentifier: String): Flow<List<LocalStorySeen>> =
            rows.map { all -> all.filter { it.appIdentifier == appIdentifier } }

        override fun saveStorySeen(localStorySeen: LocalStorySeen) {
            // Assigns a new list rather than mutating the old one, so the MutableStateFlow sees a
            // changed value and emits it to observers.
            rows.value = rows.value + localStorySeen
        }
    }

    /**
     * The repository takes six collaborators: the API service (Retrofit with Moshi plus an error
     * mapper), the header provider, the nested mapper chain from carousel result down to card
     * products, local storage over the in-memory dao, and the two seen-story mappers for each
     * direction. Every custom-data slot in the chain gets a Null mapper.
     */
    private val repository = PoqStoriesRepository(
        PoqStoriesApiService(
            Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build().create(StoriesApi::class.java),
            object : ErrorMapper {
                // Any thrown error becomes a PoqError.Message with the throwable's message, or an
                // empty string when it has none.
                override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
            }
        ),
        object : HeaderProvider {
            // Ignores every parameter except appId and appIdentifier, so only those two headers
            // are produced.
            override fun createHeaders(
                appId: String, appIdentifier: String, versionCode: String?, poqUserId: String?, user: UserId?,
                currencyCode: String?, countryIsoCode: String?, locale: String?, acceptVersion: String?
            ) = mapOf(HeaderProvider.APP_ID to appId, HeaderProvider.APP_IDENTIFIER to appIdentifier)
        },
        NetworkToDomainStoriesCarouselResultMapperImpl(
            NetworkToDomainStoriesCarouselMapperImpl(
                NetworkToDomainStoryListMapperImpl(
                    NetworkToDomainStoryMapperImpl(
                        NetworkToDomainStoryCardListMapperImpl(
                            NetworkToDomainStoryCardMapperImpl(
                                NetworkToDomainStoryCardActionMapperImpl(
                                    NetworkToDomainStoryCardProductListMapperImpl(NetworkToDomainStoryCardProductMapperImpl()),
                                    NullStoryCardActionCustomDataMapper()
                                ),
                                NullStoryCardCustomDataMapper()
                            )
                        ),
                        NullStoryCustomDataMapper()
                    )
                ),
                NullStoriesCarouselCustomDataMapper()
            )
        ),
        RoomStoriesLocalStorage(dao),
        DomainToLocalStorySeenMapperImpl(NullDomainToLocalStorySeenCustomDataMapper()),
        LocalToDomainStorySeenListMapperImpl(LocalToDomainStorySeenMapperImpl(NullLocalToDomainStorySeenCustomDataMapper()))
    )

    /**
     * Returns the same config on every call.
     */
    private val getCountry = object : GetCountryConfig {
        override fun invoke() = country
    }
    /**
     * Observable.just emits the config once and then completes.
     */
    private val observeCountry = object : ObserveCountryConfig {
        override fun invoke(): Observable<CountryConfig> = Observable.just(country)
    }

    /**
     * Runs after each test, so the server started for that test's instance is stopped.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun `a story opens, its cards advance to the next story, and it is marked seen`() = runBlocking {
        // The cast assumes success. A failed fetch ends the test with a ClassCastException instead
        // of an assertion message.
        val carousel = (PoqGetStories(repository, getCountry).invoke() as PoqResult.Success).value
        val first = carousel.stories.first()

        // At least two stories are needed for the hop from the first story to the second story
        // checked below.
        assertTrue(carousel.stories.size > 1)
        // The first card of the first story must carry a products action, or the cast throws.
        // Every product in it must have a non-empty title.
        val products = first.cards.first().action as StoryAction.ProductsAction
        assertTrue(products.products.isNotEmpty() && products.products.all { it.title.isNotEmpty() })
        // Some card of the same story must carry a category action.
        assertTrue(first.cards.any { it.action is StoryAction.CategoryAction })

        val next = PoqGetNextStoryCard()
        // From story 0, card 0, the next step stays in the same story: the pair's second element
        // must be card 1 of that story.
        assertEquals(first.cards[1], next(carousel, 0, 0)?.second)
        // From the last card of story 0, the next step moves on. The pair's first element must be
        // story 1.
        assertEquals(carousel.stories[1].id, next(carousel, 0, first.cards.lastIndex)?.first?.id)

        // Writes through the repository into the in-memory dao, appending one row for the first
        // story.
        PoqMarkStorySeen(repository, getCountry).markSeen(StorySeen(first.id))
        // first with a predicate skips empty emissions and suspends until a non-empty list
        // arrives. If none ever arrives, runBlocking does not return.
        val seen = PoqObserveStoriesSeen(repository, observeCountry).invoke().first { it.isNotEmpty() }
        // Exactly one seen row, for the first story's id. A second row for this app would make the
        // lists differ.
        assertEquals(listOf(first.id), seen.map { it.storyId })
    }
}
