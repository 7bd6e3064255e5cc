package com.store.liverpoolfc.start

import com.obvador.platform.view.account.account.AccountIds
import com.obvador.platform.view.account.login.ui.LoginActivity
import com.obvador.platform.view.account.login.ui.PoqLoginFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * Log in (A2) as the app opens it: the log-in screen hosts the log-in graph, which starts on the log-in form.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the log-in screen opens on the log-in form`() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()

        val host = screen.supportFragmentManager.findFragmentById(AccountIds.navHost)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PoqLoginFragment)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
        }
    }
}
