package com.store.liverpoolfc.start

import android.webkit.WebView
import com.obvador.platform.component.account.domain.interactor.Login
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import com.obvador.platform.view.account.editprofile.ui.EditProfileActivity
import com.obvador.platform.view.account.login.ui.LoginActivity
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Edit profile as the app joins it: a signed-in fan's edit-profile link on the account tab (the editmyprofile deep
 * link) opens the edit profile screen, which loads the club's profile page (edit_profile_url) with the fan's session
 * cookies; when the page tells the app through its JavaScript bridge that the edit is done, the app goes on to the
 * log-in screen.
 */
@RunWith(PhoneStartRunner::class)
class EditProfileChainTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the edit-profile link opens the club's profile page, and a finished edit goes on to the log-in`() {
        pickCountry()
        GlobalContext.get().get<InitialUserSetUp>().invoke().blockingAwait()
        GlobalContext.get().get<Login>()(Credentials("fan@example.com", "Password1", null)).blockingGet() as PoqResult.Success
        tapTarget(accountTab(openHome(), "Edit profile"), "Edit profile")!!.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        val page: WebView = screen.findViewById<WebViewLayout>(R.id.web_view_layout).webView

        awaitUntil("the profile page loads") { shadowOf(page).lastLoadedUrl == screen.getString(R.string.edit_profile_url) }
        (shadowOf(page).getJavascriptInterface("android") as WebViewCheckoutBridge).postMessage("""{"name":"editComplete"}""")

        awaitUntil("the log-in opens") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
            AndroidKeyStoreStandIn.install()
        }
    }
}
