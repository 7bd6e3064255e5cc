package com.store.liverpoolfc.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.model.UserId
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The account tab (A1) as the main screen makes it: the club's account view lists the menu of GET account/content,
 * its first links in the header's grid; a guest sees the public links and the store banner, a signed-in fan the
 * account links too.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    @After
    fun stop() {
        stopKoin()
    }

    /** The texts that the account tab shows once [expected] is among them. */
    private fun accountTab(expected: String): List<String> {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = GlobalContext.get().get<BottomNavigationFragmentFactory>().createAccountFragment()!!
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val root = tab.requireView()
        var texts = emptyList<String>()
        awaitUntil("the account tab shows $expected") {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            texts = texts(root)
            expected in texts
        }
        return texts
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the account tab shows a guest the public menu and a signed-in fan the account links`() {
        val countries = GlobalContext.get().get<CountryConfigRepository>()
        var stored = false
        countries.getCachedCountryConfigs().flatMap { countries.setCurrentCountryConfig(it.data!!.first()) }.subscribe { stored = true }
        awaitUntil("a country is stored") { stored }
        // the splash's set-up: the device's guest user
        GlobalContext.get().get<InitialUserSetUp>().invoke().blockingAwait()

        val guest = accountTab("Help")
        assertTrue(guest.containsAll(listOf("Change country", "Find a store")))
        assertFalse("My orders" in guest)

        val token = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"")
            .find(stubCall("account/login", "{\"username\": \"fan@example.com\", \"password\": \"Password1\"}"))!!.groupValues[1]
        GlobalContext.get().get<SaveUserInteractor>().execute(UserId.NamedUserId.NamedToken("account-tab-test", "fan@example.com", token, "", null))

        val fan = accountTab("My orders")
        assertTrue(fan.containsAll(listOf("Address book", "Help", "Change country")))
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
