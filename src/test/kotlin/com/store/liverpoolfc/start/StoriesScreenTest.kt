package com.store.liverpoolfc.start

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.view.stories.StoriesActivity
import com.obvador.platform.component.stories.domain.interactor.GetStories
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.content.stories.viewmodel.StoriesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * The story viewer (S6) as the app opens it: the navigator's openStories starts StoriesActivity on the home carousel's
 * first story, its first card's image shows and starts the card's timer, a tap on the right half opens the next card,
 * and the timer moves on past the story's last card to the next story.
 */
@RunWith(PhoneStartRunner::class)
class StoriesScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `a tap and the card timer move the viewer through its cards to the next story`() {
        val koin = GlobalContext.get()
        pickCountry()
        val stories = (runBlocking { koin.get<GetStories>().invoke() } as PoqResult.Success).value.stories

        val origin = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(origin) }.openStories(stories, 0)
        val screen = Robolectric.buildActivity(StoriesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        val viewer = ViewModelProvider(screen)[StoriesViewModel::class.java as Class<ViewModel>] as StoriesViewModel
        val card = { viewer.uiState.value.uiStory!!.currentCard }
        awaitUntil("the first card's image shows") { card().id == stories[0].cards[0].id && card().isResourceReady }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the card's timer runs", viewer.progress.value > 0f)

        val root = screen.window.decorView
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time, it, root.width * 0.75f, root.height / 2f, 0))
        }
        awaitUntil("a tap on the right half opens the next card") { card().id == stories[0].cards[1].id && card().isResourceReady }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(stories[0].cards[1].duration.toLong() + 1))
        awaitUntil("the timer moves on to the next story") { viewer.uiState.value.uiStory!!.id == stories[1].id }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared().reset()
            AndroidKeyStoreStandIn.install()
        }
    }
}
