package com.store.liverpoolfc.start

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.obvador.app.client.view.account.mapper.AccountContentCustomMapper
import com.obvador.app.client.view.account.model.LoyaltyHeader
import com.obvador.app.client.view.countryswitcher.view.LiverpoolFCCountrySwitcherSelectCountryActivity
import com.obvador.app.platform.view.page.ModularPageListActivity
import com.obvador.platform.component.account.domain.interactor.Login
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.account.R
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.account.register.ui.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The account tab of the main screen: the club's account view lists the menu of GET account/content, its first
 * seven items in the header's grid, whose account links are off for a guest, and the store menu below it. A guest sees
 * the header's register buttons and the log-in/register row, whose first action opens the register screen, and the
 * store menu's links open their screens; a signed-in fan sees the welcome row (light on the dark header), the account
 * links and the header's log out button, and the logout row brings back the guest's menu.
 */
@RunWith(PhoneStartRunner::class)
class AccountTabTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the account tab shows a guest the menu with the account links off and a signed-in fan the account links`() {
        val guestTab = accountTab(openMain(), "Help")
        val guest = shownTexts(guestTab)
        assertTrue(guest.containsAll(listOf("My orders", "Find a store", "Help", "Change country", "Create an account", "Find out more", "Sign in")))
        // the header's buttons show as its binding gives them: a guest has none to log out
        assertFalse("Log out" in guest)
        // the loaded menu shows no error panel over it
        assertTrue(shownPanels(guestTab).isEmpty())
        assertNull(tapTarget(guestTab, "My orders"))
        // the log-in/register row's first action opens the register screen
        guestTab.findViewById<View>(R.id.accountActionTextFirst).performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        GlobalContext.get().get<Login>()(Credentials("fan@example.com", "Password1", null)).blockingGet() as PoqResult.Success
        val home = openHome()
        val fanTab = accountTab(home, "My orders")
        val fan = shownTexts(fanTab)
        assertTrue(fan.containsAll(listOf("Sam", "My account", "Address book", "Help", "Change country", "Log out")))
        // the header's own rows write in a light colour on its dark background
        val welcome = ArrayList<View>().also { fanTab.findViewsWithText(it, "Sam", View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        assertTrue(Color.luminance(welcome.currentTextColor) > 0.5f)
        assertTrue(shownPanels(fanTab).isEmpty())
        // the logout row logs the fan out: the menu becomes the guest's
        fanTab.findViewById<View>(R.id.accountActionTextLogout).performClick()
        accountTab(home, "Sign in")
    }

    @Test
    fun `a guest's store links open their screens`() {
        val tab = accountTab(openMain(), "Change country")
        tapTarget(tab, "Change country")!!.performClick()
        assertEquals(LiverpoolFCCountrySwitcherSelectCountryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tapTarget(tab, "Help")!!.performClick()
        assertEquals(ModularPageListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun `the header's grid keeps all seven items of the account section`() {
        val section = (1..7).map { AccountItem.Space("item $it", null) }
        val header = AccountContentCustomMapper().buildAccountContent(section).customData as LoyaltyHeader
        assertEquals(section, header.links)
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
