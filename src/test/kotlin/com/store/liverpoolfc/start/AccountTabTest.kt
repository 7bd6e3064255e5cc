package com.store.liverpoolfc.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.account.account.R
import com.obvador.platform.view.account.register.ui.RegisterActivity
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.model.UserId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The account tab (A1) as the main screen makes it: the club's account view lists the menu of GET account/content,
 * its first links in the header's grid; a guest sees the public links, the store banner and the log-in/register row, whose
 * first action opens the register screen; a signed-in fan the welcome row and the account links too, and the logout
 * row brings back the guest's menu.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    @After
    fun stop() {
        stopKoin()
    }

    /** The account tab on a new screen. */
    private fun accountTab(): View {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = GlobalContext.get().get<BottomNavigationFragmentFactory>().createAccountFragment()!!
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab.requireView()
    }

    /** The texts that [root] shows once [expected] is among them. */
    private fun texts(root: View, expected: String): List<String> {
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
        pickCountry()
        // the splash's set-up: the device's guest user
        GlobalContext.get().get<InitialUserSetUp>().invoke().blockingAwait()

        val guestTab = accountTab()
        val guest = texts(guestTab, "Help")
        assertTrue(guest.containsAll(listOf("Change country", "Find a store", "Create an account", "Sign in")))
        assertFalse("My orders" in guest)
        // the log-in/register row's first action opens the register screen
        guestTab.findViewById<View>(R.id.accountActionTextFirst).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RegisterActivity::class.java.name, shadowOf(guestTab.context.requireFragmentActivity()).nextStartedActivity.component!!.className)

        val token = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"")
            .find(stubCall("account/login", "{\"username\": \"fan@example.com\", \"password\": \"Password1\"}"))!!.groupValues[1]
        GlobalContext.get().get<SaveUserInteractor>().execute(UserId.NamedUserId.NamedToken("account-tab-test", "fan@example.com", token, "", null))

        val fanTab = accountTab()
        val fan = texts(fanTab, "My orders")
        assertTrue(fan.containsAll(listOf("Sam", "My account", "Address book", "Help", "Change country")))
        // the logout row logs the fan out: the menu becomes the guest's
        fanTab.findViewById<View>(R.id.accountActionTextLogout).performClick()
        assertFalse("My orders" in texts(fanTab, "Sign in"))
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
