package com.store.liverpoolfc.start

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.client.view.account.login.ui.LiverpoolFCLoginGateActivity
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.account.editprofile.ui.EditProfileActivity
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.store.liverpoolfc.R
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
 * Edit profile (A4) as the app joins it: the account menu's edit-profile link (the editmyprofile deep link) opens the
 * edit profile screen, which loads the club's profile page (edit_profile_url) with the fan's session cookies; when the
 * page tells the app through its JavaScript bridge that the edit is done, the app goes on to the log-in.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileChainTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the edit-profile link opens the club's profile page, and a finished edit goes on to the log-in`() {
        val menu = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        GlobalContext.get().get<DeepLinkNavigator> { parametersOf(menu) }.navigate(menu, DeepLink.UserDeepLink.EditMyProfileDeepLink)
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        val page: WebView = screen.findViewById<WebViewLayout>(R.id.web_view_layout).webView

        awaitUntil("the profile page loads") { shadowOf(page).lastLoadedUrl == screen.getString(R.string.edit_profile_url) }
        (shadowOf(page).getJavascriptInterface("android") as WebViewCheckoutBridge).postMessage("""{"name":"editComplete"}""")

        awaitUntil("the log-in opens") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LiverpoolFCLoginGateActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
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
