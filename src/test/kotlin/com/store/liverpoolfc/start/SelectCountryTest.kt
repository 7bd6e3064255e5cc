/*
 * Follows a first launch from the manifest's launch intent: SplashActivity starts the
 * select-country screen, and picking a row stores its country and starts the splash again. Every
 * step is read from the application shadow's started activities through nextScreen. The second
 * test checks that DeepLinkNavigator maps ChangeCountryDeepLink to the club's own country
 * activity. The stub server is only created here, not reset, and Koin is stopped after each test.
 */
package com.store.liverpoolfc.start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.client.view.countryswitcher.view.LiverpoolFCCountrySwitcherSelectCountryActivity
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherSelectCountryActivity
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Country selection as a first launch reaches it: the app boots from its manifest, the splash opens the
 * select-country screen (Dagger), which lists the app's countries; the one picked is stored and the app starts again.
 * Later, the account menu's change-country link opens the club's own list (from the server) in its place.
 */
@RunWith(PhoneStartRunner::class)
class SelectCountryTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    /** The next screen the app opens, after the looper has run the app's background work. */
    private fun nextScreen(): Intent {
        // peekNextStartedActivity leaves the intent in place while polling; nextStartedActivity
        // then takes it, so each call moves on to the next screen.
        awaitUntil("a screen is opened") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Collects texts depth-first in child order; views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun `a first launch asks for a country from the app's list and keeps the one picked`() {
        // The !! fails the test if the manifest declares no launch activity for the package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val select = nextScreen()
        assertEquals(CountrySwitcherSelectCountryActivity::class.java.name, select.component!!.className)

        val screen = Robolectric.buildActivity(CountrySwitcherSelectCountryActivity::class.java, select).setup().get()
        val list = findList(screen.window.decorView)!!
        // Passes only on exactly three countries.
        awaitUntil("the countries are listed") { list.adapter?.itemCount == 3 }
        // Measured and laid out by hand at 1080 by 1920 so all three rows get bound view holders;
        // the !! below fails if one does not.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // single() requires each row to hold exactly one TextView, and the rows must keep the
        // app's order.
        assertEquals(listOf("United Kingdom (£ GBP)", "Ireland (€ EUR)", "United States ($ USD)"), rows.map { it.texts().single() })

        // Index 1 is the Ireland row, whose choice the last assertion reads back as "IE".
        rows[1].performClick()

        // After the pick, the next screen must be the splash again.
        assertEquals(SplashActivity::class.java.name, nextScreen().component!!.className)
        assertEquals("IE", GlobalContext.get().get<CountryConfigRepository>().getCurrentCountryConfig().countryIsoCode)
    }

    @Test
    fun `change country from the account menu opens the club's country list, not the platform's change screen`() {
        val origin = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()

        // origin is both the navigator's Koin parameter and the activity it starts from.
        GlobalContext.get().get<DeepLinkNavigator> { parametersOf(origin) }.navigate(origin, DeepLink.ChangeCountryDeepLink)

        assertEquals(LiverpoolFCCountrySwitcherSelectCountryActivity::class.java.name, shadowOf(origin).nextStartedActivity.component!!.className)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Only creates the shared stub server; unlike the other screen tests, nothing is
            // reset.
            StubServer.shared()
        }
    }
}
