package com.store.liverpoolfc.start

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.client.domain.repository.AccountRepository
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.account.register.ui.RegisterActivity
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.store.liverpoolfc.R
import java.security.MessageDigest
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * Register as the app joins it: the account menu's register link opens the register screen, which loads the
 * club's sign-up page (register_url) in a web view; the page tells the app through its JavaScript bridge when the fan
 * has signed up, and the app reports the sign-up to the server, keeps the email for the log-in form and closes.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterChainTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    /** The register screen as the account menu's register link opens it, and the page's web view. */
    private fun openRegister(): Pair<Activity, WebView> {
        val menu = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        GlobalContext.get().get<AppNavigator> { parametersOf(menu) }.openRegister(menu)
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        return screen to screen.findViewById<WebViewLayout>(R.id.web_view_layout).webView
    }

    /** What the page's script posts to the app's bridge (named "android" on the page). */
    private fun WebView.post(message: String) = (shadowOf(this).getJavascriptInterface("android") as WebViewCheckoutBridge).postMessage(message)

    private fun sha256(text: String) = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))

    @Test
    fun `a fan who signs up on the register page is reported to the server, the email is kept for log-in and the screen closes`() {
        val (screen, page) = openRegister()

        page.post("""{"name":"registrationComplete","data":{"customData":{"email":"new.fan@example.com"}}}""")

        awaitUntil("the register screen closes") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(sha256("new.fan@example.com"), StubServer.shared().signUps().last())
        assertEquals("new.fan@example.com", GlobalContext.get().get<AccountRepository>().getAccountEmail())
    }

    @Test
    fun `a completion without an email is no sign-up, and the page's ping gets the bridge settings`() {
        val (screen, page) = openRegister()
        val signUps = StubServer.shared().signUps().size

        page.post("""{"name":"registrationComplete","data":{"customData":{}}}""")
        page.post("""{"name":"ping"}""")

        awaitUntil("the app answers the page's ping with its bridge settings") {
            shadowOf(page).lastEvaluatedJavascript?.startsWith("window.poqWebCheckout.postMessage('bridgesettings'") == true
        }
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isFinishing)
        assertEquals(signUps, StubServer.shared().signUps().size)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
        }
    }
}
