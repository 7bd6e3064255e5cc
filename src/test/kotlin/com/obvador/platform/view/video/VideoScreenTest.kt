/*
 * Opens VideoActivity the way the product page does, with extras from the navigation directions,
 * inside a global Koin context built from the whole app's modules plus the stub server. A last
 * module supplies Resources and an AnalyticsRepository that records every event into the test's
 * list. After setup the test checks three things: the shared PlayerFactory treats the product's
 * video as current, the screen's player view plays that video's URL, and a single videoPlay event
 * carries the product id.
 */
package com.obvador.platform.view.video

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import com.google.android.exoplayer2.ui.PlayerView
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.di.ResourcesFactory
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.view.product.detail.ui.ProductDetailFragmentDirections
import com.obvador.platform.view.video.factory.PlayerFactory
import com.obvador.platform.view.video.model.ProductVideo
import com.obvador.platform.view.video.model.VideoData
import com.obvador.platform.view.video.ui.VideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The product video screen as the product page opens it: the video activity's graph shows the
 * product's video in its video view, which hands it to the app's shared player, and the play is tracked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoScreenTest {

    private val server = StubServer(0).start()
    /**
     * Filled by the analytics repository defined in the test's Koin module.
     */
    private val events = mutableListOf<AnalyticsEvent>()

    @After
    fun stop() {
        // Undoes the global startKoin the test runs.
        stopKoin()
        server.stop()
    }

    @Test
    fun `the video screen plays the product's video and tracks the play`() {
        val app = RuntimeEnvironment.getApplication()
        val koin = startKoin {
            androidContext(app)
            modules(PoqApplication().getModules() + stubServerModule(server) + module {
                single<Resources>(definition = ResourcesFactory)
                // Records each logged event in order instead of sending it anywhere.
                single<AnalyticsRepository> { object : AnalyticsRepository { override fun logEvent(event: AnalyticsEvent) { events += event } } }
            })
        }.koin
        val video = ProductVideo("p-1", "c-1", "Home shirt", VideoData.Url(server.baseUrl() + "videos/home-shirt.mp4"))
        // The extras come from the same navigation action the product page uses, so the activity
        // reads its arguments under the keys that action writes.
        val intent = Intent(app, VideoActivity::class.java).putExtras(ProductDetailFragmentDirections.toVideo(video).arguments)

        // setup() takes the activity through create, start and resume, so the video is handed to
        // the player before the checks run.
        val screen = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()

        // The same Koin graph the activity used, so this is the factory that played the video.
        val players = koin.get<PlayerFactory>()
        assertTrue(players.isCurrent(video.videoData))
        // Fails with a null pointer if the view was never given a player.
        val player = screen.findViewById<PlayerView>(VideoIds.PLAYER_VIEW).player!!
        // The video's id is compared against the media item's URI.
        assertEquals(video.videoData.id, player.currentMediaItem?.localConfiguration?.uri.toString())
        // Exactly one videoPlay event is expected, carrying the product's id.
        assertEquals(listOf("p-1"), events.filter { it.name == "videoPlay" }.map { it.properties["productId"] })
    }
}
