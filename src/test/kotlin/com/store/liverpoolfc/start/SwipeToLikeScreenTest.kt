package com.store.liverpoolfc.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.obvador.app.client.domain.interactor.appevent.ClearAppEvents
import com.obvador.app.platform.domain.interactor.appevent.AppEventCommand
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.swipetolike.R
import com.obvador.platform.view.swipetolike.ui.SwipeToLikeActivity
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * Swipe-to-like as the booted app joins it: the screen for a category stacks that category's products as
 * cards, and a swipe right (the like button) puts the top card's product on the device's wishlist on the server; a
 * swipetolike link with a search word stacks the products that the word finds.
 */
@RunWith(PhoneStartRunner::class)
class SwipeToLikeScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        StubServer.shared().reset()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `a category's products stack up and a swipe right adds the top one to the wishlist`() {
        val screen = Robolectric.buildActivity(
            SwipeToLikeActivity::class.java,
            SwipeToLikeActivity.newIntent(app, ListingReference.CategoryReference("21"))
        ).setup().visible().get()
        val cards = screen.findViewById<CardStackView>(R.id.cardStackView)
        awaitUntil("the category's products stack up") { (cards.adapter?.itemCount ?: 0) > 0 }
        assertEquals("the stacked cards show no empty or error panel", emptyList<View>(), shownPanels(screen.window.decorView))

        screen.findViewById<View>(R.id.likeButton).performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        awaitUntil("the liked product is on the wishlist") { Regex("\"productId\":\"101[012]\"").containsMatchIn(deviceWishlist()) }
    }

    @Test
    fun `a swipetolike link with a search word stacks that word's products`() {
        pickCountry()
        // a fan who has picked a country and been through the onboarding, as DeepLinkScreensTest has it
        GlobalContext.get().get<AppEventCommand>().execute()
        GlobalContext.get().get<ClearAppEvents>().clear()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("liverpoolfc://swipetolike?search=jacket"))).setup()
        var opened: Intent? = null
        awaitUntil("the link opens swipe-to-like") {
            opened = opened ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SwipeToLikeActivity::class.java.name }
            opened != null
        }
        val screen = Robolectric.buildActivity(SwipeToLikeActivity::class.java, opened).setup().get()
        val cards = screen.findViewById<CardStackView>(R.id.cardStackView)
        awaitUntil("the three jackets stack up, not every product") { cards.adapter?.itemCount == 3 }
    }
}
