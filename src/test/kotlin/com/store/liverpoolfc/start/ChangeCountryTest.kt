package com.store.liverpoolfc.start

import android.view.View
import com.obvador.app.client.view.countryswitcher.view.LiverpoolFCCountrySwitcherSelectCountryActivity
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherSelectCountryActivity
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.platform.testing.findList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/**
 * Changing country on the club's select screen, which the account menu's change-country link opens
 * (SelectCountryTest): it lists the server's countries (GET currency/country-switcher), the one the fan picks is
 * stored and the app starts again at the splash, which goes on with that country; its currency is the one the app uses.
 */
@RunWith(PhoneStartRunner::class)
class ChangeCountryTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        StubServer.shared().reset()
        AndroidKeyStoreStandIn.install()
        // The screen's loading overlay (a progress indicator) animates for ever: frames are held, as in BagScreenOpenTest.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        stopKoin()
    }

    @Test(timeout = 120_000)
    fun `a country picked on the change-country screen restarts the app at the splash in its currency`() {
        pickCountry()
        val intent = LiverpoolFCCountrySwitcherSelectCountryActivity.createIntent(app)
        val screen = Robolectric.buildActivity(LiverpoolFCCountrySwitcherSelectCountryActivity::class.java, intent).setup().get()
        val list = findList(screen.window.decorView)!!
        awaitFrames("the server's countries are listed") { list.adapter?.itemCount == 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        awaitFrames("the app starts again") { shadowOf(app).peekNextStartedActivity() != null }
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, restart).setup()
        awaitFrames("the splash goes on") { shadowOf(app).peekNextStartedActivity() != null }
        assertNotEquals(CountrySwitcherSelectCountryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("EUR", GlobalContext.get().get<GetCountryConfig>()().currencyCode)
    }
}
