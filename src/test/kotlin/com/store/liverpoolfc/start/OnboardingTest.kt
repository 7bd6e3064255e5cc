package com.store.liverpoolfc.start

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obvador.app.client.view.content.onboarding.view.LiverpoolFCOnboardingActivity
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.platform.testing.awaitUntil
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Onboarding as the app opens it: the club's onboarding screen hosts the pager of the pages that the app ships
 * for the country, each with its image and background colour; skipping ends onboarding, closes the screen and opens
 * the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the shipped pages are shown and skipping opens the main screen`() {
        // the country a first launch picks, as the select-country screen stores it
        pickCountry()

        val screen = Robolectric.buildActivity(LiverpoolFCOnboardingActivity::class.java).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        awaitUntil("the first page is shown") {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            pager.findViewById<TextView>(R.id.onboarding_page_title) != null
        }
        assertTrue(pager.adapter!!.count >= 3)
        val title = pager.findViewById<TextView>(R.id.onboarding_page_title)
        assertEquals("Welcome", title.text.toString())
        // the page's art: its image, its background colour and its theme's text colour (onDark: light text)
        awaitFrames("the first page shows its image") { pager.findViewById<ImageView>(R.id.onboarding_page_image).drawable != null }
        assertEquals(Color.parseColor("#C8102E"), ((title.parent as View).background as ColorDrawable).color)
        assertEquals(Color.WHITE, title.currentTextColor)

        pager.findViewById<View>(R.id.onboarding_page_skip).performClick()

        awaitUntil("the main screen is opened") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(BottomNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    companion object {
        /** The pages' images come from the server. */
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
        }
    }
}
