/*
 * Drives the home feed's stories carousel and the StoriesActivity viewer in the booted app. The
 * stub server is reset once for the class, and Koin is stopped after each test. Three private view
 * helpers serve both tests: layOut gives a fixed 1080×20000 size so that a long feed gets laid
 * out, find searches depth-first for the first view of a type, and texts collects the text of
 * every TextView. The viewer test reads StoriesViewModel through a ViewModelProvider on the built
 * Activity. It advances the main looper's clock with idleFor so that card timers run without
 * waiting in real time.
 */
package com.store.liverpoolfc.start

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.main.stories.view.StoriesCarouselView
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.obvador.app.platform.view.stories.StoriesActivity
import com.obvador.platform.component.stories.domain.interactor.GetStories
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.content.stories.viewmodel.StoriesViewModel
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The stories carousel and the story viewer as the app opens them: after a first launch through the splash (whose
 * server settings switch the carousel on), the home feed's carousel shows the server's stories, and a tap on one opens
 * StoriesActivity on that story. In the viewer, the first card's image shows and starts
 * the card's timer, a tap on the right half opens the next card, and the timer moves on past the story's last card to
 * the next story.
 */
@RunWith(PhoneStartRunner::class)
class StoriesScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    private fun View.layOut() {
        // The 20000 height, with EXACTLY, gives items far down the feed a laid-out size as well.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    private fun <T : View> View.find(type: Class<T>): T? = when {
        // Each view is checked before its children, and the first match in child order wins; with
        // no match the result is null.
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * TextView subclasses such as Button count as text leaves too; views that are neither TextView
     * nor ViewGroup add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The story items that the home feed's carousel shows once [shown] holds for each. */
    private fun homeStories(home: FragmentActivity, shown: (View) -> Boolean): List<View> {
        // This click selects the home tab.
        home.findViewById<View>(PoqBottomNavigationView.ITEM_ONE_ID).performClick()
        var items = emptyList<View>()
        // Each pass lays the screen out again, because the carousel's children appear as the
        // stories load. The wait ends only when there are exactly three items and shown holds for
        // each of them.
        awaitFrames("the home feed's carousel shows the server's three stories") {
            home.window.decorView.layOut()
            // The carousel's direct children are the story items; with no carousel yet, the list
            // is empty.
            items = home.window.decorView.find(StoriesCarouselView::class.java)?.let { c -> (0 until c.childCount).map(c::getChildAt) }.orEmpty()
            items.size == 3 && items.all(shown)
        }
        return items
    }

    @Test
    fun `a tap on a story in the home carousel opens the viewer on that story`() {
        // An item counts as shown once its circle image has a drawable.
        val items = homeStories(launchMain()) { it.find(CircleImageView::class.java)?.drawable != null }
        // single() fails for any item that doesn't have exactly one text.
        assertEquals(listOf("Kits", "Training", "Gifts"), items.map { it.texts().single() })

        // Index 1 is "Training", the story whose id is checked below.
        items[1].performClick()
        var opened: android.content.Intent? = null
        awaitUntil("the viewer is opened") {
            // generateSequence drains started intents until it reaches one for StoriesActivity or
            // nextStartedActivity returns null. Intents for other screens are consumed and
            // dropped, and once a match is found it is kept, so later passes don't drain any
            // further.
            opened = opened ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == StoriesActivity::class.java.name }
            opened != null
        }
        val screen = Robolectric.buildActivity(StoriesActivity::class.java, opened).setup().get()
        @Suppress("UNCHECKED_CAST")
        val viewer = ViewModelProvider(screen)[StoriesViewModel::class.java as Class<ViewModel>] as StoriesViewModel
        // The viewer is right when its current story is the one that was tapped, not the first
        // one.
        awaitUntil("the viewer shows the tapped story") { viewer.uiState.value.uiStory?.id == "story-training" }
    }

    @Test
    fun `a tap and the card timer move the viewer through its cards to the next story`() {
        val koin = GlobalContext.get()
        pickCountry()
        // The stories are fetched directly so the test knows their card ids and durations; the
        // cast fails if the result isn't a Success.
        val stories = (runBlocking { koin.get<GetStories>().invoke() } as PoqResult.Success).value.stories

        val origin = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Index 0 opens the viewer on the first story.
        koin.get<AppNavigator> { parametersOf(origin) }.openStories(stories, 0)
        val screen = Robolectric.buildActivity(StoriesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        val viewer = ViewModelProvider(screen)[StoriesViewModel::class.java as Class<ViewModel>] as StoriesViewModel
        val card = { viewer.uiState.value.uiStory!!.currentCard }
        // isResourceReady marks the card's image as loaded, which is what starts its timer.
        awaitUntil("the first card's image shows") { card().id == stories[0].cards[0].id && card().isResourceReady }
        // One second of main-looper time has to advance the progress above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the card's timer runs", viewer.progress.value > 0f)

        val root = screen.window.decorView
        // Both events share one time and point, so they make a single tap; 0.75 of the width lies
        // on the right half, for example x = 810 on a 1080-wide root.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time, it, root.width * 0.75f, root.height / 2f, 0))
        }
        awaitUntil("a tap on the right half opens the next card") { card().id == stories[0].cards[1].id && card().isResourceReady }
        // Advancing by the card's duration plus one second carries the timer past the card's end;
        // a 5-second card gets 6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(stories[0].cards[1].duration.toLong() + 1))
        awaitUntil("the timer moves on to the next story") { viewer.uiState.value.uiStory!!.id == stories[1].id }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // The reset and install run once before any test in the class.
            StubServer.shared().reset()
            AndroidKeyStoreStandIn.install()
        }
    }
}
