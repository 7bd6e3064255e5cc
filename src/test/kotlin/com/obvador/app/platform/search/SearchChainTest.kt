/*
 * Wires the search stack by hand. A Retrofit suggestions service points at a local StubServer,
 * history lives in an in-memory Room database, a RepositoryNetwork marks every call successful,
 * and SearchRepositoryDecorator wraps SearchRepositoryImpl. One test drives predictive search with
 * a short keyword and a longer one. The other saves a typed keyword and a chosen suggestion
 * through the save use cases, reads the history back and clears it. setUp must start Koin before
 * the database is touched, and tearDown closes the database, stops Koin and stops the server, so
 * each test begins with a fresh Koin context.
 */
package com.obvador.app.platform.search

import android.app.Application
import androidx.room.Room
import com.google.gson.Gson
import com.obvador.app.client.data.datasource.network.api.LiverpoolFCSearchApi
import com.obvador.app.client.data.datasource.network.apiservice.SearchSuggestionsService
import com.obvador.app.client.data.datasource.network.mapper.SearchStringMapper
import com.obvador.app.client.data.search.SearchRepositoryDecorator
import com.obvador.app.platform.data.network.deserializer.GsonDeserializer
import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import com.obvador.app.platform.data.repository.RepositoryNetwork
import com.obvador.app.platform.data.repository.SearchRepositoryImpl
import com.obvador.app.platform.data.room.PoqDatabase
import com.obvador.app.platform.data.room.search.RoomSearchHistoryStorage
import com.obvador.app.platform.data.room.search.mapper.RoomSearchDomainMapper
import com.obvador.app.platform.data.room.search.mapper.RoomSearchItemMapper
import com.obvador.app.platform.domain.interactor.search.RemoveOldestHistoryPredictionUseCase
import com.obvador.app.platform.domain.interactor.search.SaveSearchItemUseCase
import com.obvador.app.platform.domain.interactor.search.SaveSearchKeywordUseCase
import com.obvador.app.platform.domain.mapper.ProductSearchMapper
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.domain.repository.SearchRepository
import com.obvador.app.platform.mapper.SafeListMapper
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * Search: the app's suggestions from the stub server through the client's decorator over the
 * platform repository, and the history of searches kept in the Room database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchChainTest {

    /**
     * Started on construction; JUnit creates one instance of the class per test, so each test has
     * its own server, stopped in tearDown.
     */
    private val server = StubServer(0).start()
    private lateinit var database: PoqDatabase
    private lateinit var repository: SearchRepository

    /** Wraps each response in a successful Result, as the app's network wrapper does. */
    private val network = object : RepositoryNetwork {
        // Yields one success with a null body once the completable completes; an error from the
        // completable passes through as an Observable error, not as a failed Result.
        override fun executeCompletable(completable: Completable): Observable<Result<Void>> =
            completable.andThen(Observable.just(Result.success<Void>(null)))

        // Each value of the Single becomes a success; errors are passed on as Observable errors in
        // the same way.
        override fun <M, T : Single<M>> executeSingle(single: T): Observable<Result<M>> =
            single.toObservable().map { Result.success(it) }
    }

    @Before
    fun setUp() {
        // The history's type converters read their JSON deserializer from Koin.
        startKoin { modules(module { factory<JsonDeserializer> { GsonDeserializer(Gson()) } }) }
        // In-memory, so nothing outlives close() in tearDown and the history starts empty in every
        // test.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PoqDatabase::class.java).build()
        // The base URL comes from the running stub server; Moshi parses the responses and the
        // RxJava2 adapter lets the API return Rx types.
        val suggestions = SearchSuggestionsService(
            Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(LiverpoolFCSearchApi::class.java),
            SearchStringMapper()
        )
        // The storage maps Room rows through a SafeListMapper for lists and a separate domain
        // mapper.
        val history = RoomSearchHistoryStorage(database, SafeListMapper(RoomSearchItemMapper()), RoomSearchDomainMapper())
        // The decorator wraps the platform repository and also receives the suggestions service
        // and 3. The first test shows that two letters give no suggestions while four letters do.
        repository = SearchRepositoryDecorator(SearchRepositoryImpl(suggestions, network, history), 3, suggestions)
    }

    @After
    fun tearDown() {
        database.close()
        stopKoin()
        server.stop()
    }

    @Test
    fun `typing shows the server's suggestions once the keyword is long enough`() {
        // Only the first emission is read; its value is an empty list rather than an error.
        assertTrue(repository.searchPredictive("sh").blockingFirst().value.isEmpty())

        val suggestions = repository.searchPredictive("shir").blockingFirst().value

        // containsAll rather than equality, so the server may return further titles beyond these
        // two.
        assertTrue(suggestions.map { it.title }.containsAll(listOf("Away Shirt", "Home Shirt")))
        // Every suggestion comes back with the header type, which the history test below compares
        // against once a suggestion is saved.
        assertTrue(suggestions.all { it.type == SearchItem.TYPE_HEADER })
    }

    @Test
    fun `searched keywords and chosen suggestions come back as the history, newest first`() {
        // The same trim use case instance is passed to both save use cases below, and all of them
        // act on this one repository.
        val trim = RemoveOldestHistoryPredictionUseCase(repository)
        SaveSearchKeywordUseCase(trim, repository).saveKeyword("socks").blockingAwait()
        // Separates the two saves in time, so the newest-first order checked below is decided
        // between them.
        Thread.sleep(5)
        // The first suggestion for "away" is the item saved as a chosen search.
        val chosen = repository.searchPredictive("away").blockingFirst().value.first()
        SaveSearchItemUseCase(trim, repository, ProductSearchMapper()).saveSearchItem(chosen).blockingAwait()

        val history = repository.history.blockingGet()

        // Newest first: the chosen suggestion, saved second, precedes the typed keyword.
        assertEquals(listOf(chosen.title, "socks"), history.map { it.title })
        // As history, the saved suggestion comes back with type 2 rather than the header type it
        // had as a suggestion, while the typed keyword comes back as TYPE_HEADER.
        assertEquals(listOf(2, SearchItem.TYPE_HEADER), history.map { it.type })

        repository.clearHistory().blockingAwait()
        // After clearHistory the chosen suggestion remains and only the typed keyword is gone, so
        // clearing does not empty the history.
        assertEquals(listOf(chosen.title), repository.history.blockingGet().map { it.title })
    }
}
