package com.store.liverpoolfc.start

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.client.view.countryswitcher.view.LiverpoolFCCountrySwitcherSelectCountryActivity
import com.obvador.platform.component.links.domain.model.DeepLink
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Country selection (S2) in the app booted from its manifest: the account menu's change-country link opens the club's
 * own list (from the server) in place of the platform's change screen.
 */
@RunWith(RobolectricTestRunner::class)
class SelectCountryTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `change country from the account menu opens the club's country list, not the platform's change screen`() {
        val origin = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()

        GlobalContext.get().get<DeepLinkNavigator> { parametersOf(origin) }.navigate(origin, DeepLink.ChangeCountryDeepLink)

        assertEquals(LiverpoolFCCountrySwitcherSelectCountryActivity::class.java.name, shadowOf(origin).nextStartedActivity.component!!.className)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
        }
    }
}
