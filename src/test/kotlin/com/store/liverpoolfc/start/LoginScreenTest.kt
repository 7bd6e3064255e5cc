package com.store.liverpoolfc.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.account.account.AccountIds
import com.obvador.platform.view.account.account.databinding.PoqLoginViewBinding
import com.obvador.platform.view.account.login.ui.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Log in (A2) as the app opens it: the fan fills in the log-in form and taps log in; the stub server checks the
 * password, the app keeps the fan as its signed-in user and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the fan logs in on the log-in screen`() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        val form = DataBindingUtil.getBinding<PoqLoginViewBinding>(screen.findViewById<ViewGroup>(AccountIds.loginView).getChildAt(0))!!

        form.emailField.editText!!.setText("fan@example.com")
        form.passwordField.editText!!.setText("Password1")
        screen.findViewById<View>(AccountIds.loginButton).performClick()

        awaitUntil("the log-in screen closes") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("fan@example.com", (GlobalContext.get().get<GetUser>().invoke() as UserId.NamedUserId).username)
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
