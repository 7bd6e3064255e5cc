/*
 * Tests the video module's PlayerFactory through a Koin application kept local to the test rather
 * than started globally, so nothing needs stopping but the stub server, which here only serves as
 * a base for URLs. One test hands a video banner URL to the factory and checks the returned player
 * and which video the factory treats as current; the other writes a VideoData.Url that holds a
 * closure to a Parcel and reads it back.
 */
package com.obvador.platform.view.video

import com.google.android.exoplayer2.Player
import com.obvador.platform.view.video.di.getVideoModule
import com.obvador.platform.view.video.factory.PlayerFactory
import com.obvador.platform.view.video.model.VideoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.app.Application
import stubs.server.StubServer
import org.junit.After
import android.os.Parcel

/** Video: a video banner's video handed to the player the video module builds, through its media cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {

    private val server = StubServer(0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun `a video banner plays its url on a loop and becomes the current video`() {
        // koinApplication builds a graph without registering it globally, so no stopKoin is needed
        // in stop().
        val koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            modules(getVideoModule())
        }.koin
        val players = koin.get<PlayerFactory>()
        val banner = VideoData.Url(server.baseUrl() + "videos/kit-launch.mp4")

        // play returns the player it set up, which the checks below read directly.
        val player = players.play(banner)

        assertEquals(banner.url, player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playWhenReady)
        // REPEAT_MODE_ONE repeats the single media item without end.
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        assertTrue(players.isCurrent(banner))
        // Another URL on the same server is not current, so the check is by URL and not just by
        // host.
        assertFalse(players.isCurrent(VideoData.Url(server.baseUrl() + "videos/other.mp4")))
        // Releasing the player frees its resources before the test ends.
        player.release()
    }

    @Test
    fun `a video whose duration callback holds its screen goes into a parcel`() {
        val screen = Any()
        // The callback captures an object standing for the screen.
        val video = VideoData.Url(server.baseUrl() + "videos/kit-launch.mp4", durationCallback = { screen.hashCode() })

        val parcel = Parcel.obtain()
        video.writeToParcel(parcel, 0)
        // Rewinds to the start so createFromParcel reads what writeToParcel wrote.
        parcel.setDataPosition(0)
        val restored = VideoData.Url.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        // Only the URL is compared after the round trip.
        assertEquals(video.url, restored.url)
    }
}
