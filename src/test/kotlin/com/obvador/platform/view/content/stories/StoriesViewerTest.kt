/*
 * Starts Koin with the stories data, domain and content modules, the stub server, and test
 * bindings for the database, error mapping and analytics. GetStories then loads the carousel from
 * the server, StoriesViewModel opens it at index 1, and ObserveStoriesSeen, which reads the same
 * in-memory database, shows the viewer's write. The database and the server live as long as the
 * test instance and are closed after Koin stops.
 */
package com.obvador.platform.view.content.stories

import android.app.Application
import androidx.room.Room
import com.obvador.app.platform.data.network.ErrorMapper
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.data.datasource.local.database.RoomPoqDatabase
import com.obvador.platform.component.stories.data.di.StoriesDataDi
import com.obvador.platform.component.stories.domain.di.StoriesDomainDi
import com.obvador.platform.component.stories.domain.interactor.GetStories
import com.obvador.platform.component.stories.domain.interactor.ObserveStoriesSeen
import com.obvador.platform.component.stories.domain.interactor.StorySeen
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.view.content.stories.di.StoriesContentDi
import com.obvador.platform.view.content.stories.viewmodel.StoriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The story viewer through the app's stories modules: the home carousel's second story opens
 * in the viewer on its first card, and the viewer marks it seen in the Room database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesViewerTest {

    private val server = StubServer(0).start()
    /**
     * Created per test instance, so no story is seen at the start; Koin is handed this very object
     * as its single.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomPoqDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        stopKoin()
        database.close()
        server.stop()
    }

    @Test
    fun `a story opens on its first card and is marked seen`() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(StoriesDataDi.module, StoriesDomainDi.module, StoriesContentDi.module, stubServerModule(server), module {
                single<RoomPoqDatabase> { database }
                factory<ErrorMapper> {
                    object : ErrorMapper {
                        /**
                         * Every failure becomes a message error that carries the throwable's
                         * message, or an empty one when it has none.
                         */
                        override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
                    }
                }
                factory<AnalyticsRepository> {
                    object : AnalyticsRepository {
                        override fun logEvent(event: AnalyticsEvent) = Unit
                    }
                }
            })
        }.koin
        // runBlocking waits for the suspending load. A failed load is not a Success, so the cast
        // throws right there.
        val carousel = (runBlocking { koin.get<GetStories>().invoke() } as PoqResult.Success).value
        // Index 1 needs the server's carousel to hold at least two stories.
        val second = carousel.stories[1]

        val viewer = koin.get<StoriesViewModel>()
        viewer.setStoriesCarousel(carousel, 1)

        // uiState is read at once after setStoriesCarousel, with no waiting, and the story must
        // already be set.
        val shown = viewer.uiState.value.uiStory!!
        assertEquals(second.id, shown.id)
        assertEquals(second.cards.first().id, shown.currentCard.id)
        // The seen stories as the carousel follows them (the first list it gets is empty).
        var seen = emptyList<StorySeen>()
        // Collects on the main dispatcher, which Robolectric runs on the test thread; seen keeps
        // only the latest list.
        val watching = CoroutineScope(Dispatchers.Main).launch { koin.get<ObserveStoriesSeen>().invoke().collect { seen = it } }
        awaitUntil("the story marked seen") { seen.isNotEmpty() }
        // Cancelled so the collection does not outlive the test and its database.
        watching.cancel()
        // Exactly one story, the opened one, is marked seen.
        assertEquals(listOf(second.id), seen.map { it.storyId })
    }
}
