package com.store.liverpoolfc.start

import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.EXACTLY
import android.view.ViewGroup
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.obvador.platform.testing.awaitUntil
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import stubs.server.StubServer
import java.net.URI

/**
 * The home banner in the booted app: the SDK that the app's start configures sends the home feed's
 * banner interaction to its server (the stub server, where quatato_host points), and the feed's Quatato banner shows
 * the banner it answers, its title, subtitle and description one under the other.
 */
@RunWith(PhoneStartRunner::class)
class QuatatoBannerScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the home feed shows the banner that the SDK started with the app fetches`() {
        val home = openMain()
        home.findViewById<View>(PoqBottomNavigationView.ITEM_ONE_ID).performClick()

        val shown = ArrayList<View>()
        awaitUntil("the home feed shows the Quatato banner's title") {
            home.window.decorView.apply { measure(MeasureSpec.makeMeasureSpec(1080, EXACTLY), MeasureSpec.makeMeasureSpec(20000, EXACTLY)); layout(0, 0, 1080, 20000) }
            shown.clear()
            home.findViewById<View>(R.id.fragment_home_banners_recycler_view)?.findViewsWithText(shown, "Join the members' club", View.FIND_VIEWS_WITH_TEXT)
            shown.any { it.isShown }
        }
        val banner = shown.first { it.isShown }.parent as ViewGroup
        val texts = listOf("Join the members' club", "Free to join", "Early access to new kits and members-only offers").map { text ->
            ArrayList<View>().also { banner.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { it.parent == banner }
        }
        texts.zipWithNext().forEach { (above, below) -> assertTrue("'${(below as android.widget.TextView).text}' is below the text above it", above.bottom <= below.top) }
    }

    /** The home tab's page view goes from the app's analytics events through the Quatato tracker to the SDK's server. */
    @Test
    fun `the home tab's page view reaches the SDK's server as an interaction`() {
        val home = openMain()
        val sent = StubServer.shared().quatatoInteractions().size
        home.findViewById<View>(PoqBottomNavigationView.ITEM_ONE_ID).performClick()

        awaitUntil("the SDK sends the home page view to its server") {
            StubServer.shared().quatatoInteractions().drop(sent).any { URI(it["uri"].toString()).path == "/home" }
        }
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
