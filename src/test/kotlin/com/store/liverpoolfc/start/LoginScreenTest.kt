package com.store.liverpoolfc.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.account.account.AccountIds
import com.obvador.platform.view.account.account.R
import com.obvador.platform.view.account.account.databinding.PoqLoginViewBinding
import com.obvador.platform.view.account.login.ui.LoginActivity
import com.obvador.platform.view.account.login.ui.PoqLoginView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Log in as the app opens it: the account tab's sign-in action opens the log-in screen (the main screen stays);
 * the fan fills in the log-in form and taps log in; the stub server checks the
 * password, the app keeps the fan as its signed-in user and the screen closes with RESULT_OK (the platform's own log-in
 * view leads on to the main screen); a wrong password leaves
 * the fan a guest on the screen, with the refusal shown.
 */
@RunWith(PhoneStartRunner::class)
class LoginScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    /** Opens the log-in screen with the account tab's sign-in action, fills in the form and taps log in. */
    private fun logIn(email: String, password: String): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = openMain()
        accountTab(main, "Sign in").findViewById<View>(R.id.accountActionTextSecond).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, opened.component!!.className)
        assertFalse(main.isFinishing)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, opened).setup().get()
        val form = DataBindingUtil.getBinding<PoqLoginViewBinding>(screen.findViewById<ViewGroup>(AccountIds.loginView).getChildAt(0))!!
        form.emailField.editText!!.setText(email)
        form.passwordField.editText!!.setText(password)
        assertEquals("Sign in", screen.findViewById<TextView>(AccountIds.loginButton).text.toString())
        screen.findViewById<View>(AccountIds.loginButton).performClick()
        return screen
    }

    private fun user() = GlobalContext.get().get<GetUser>().invoke()

    @Test
    fun `the fan logs in on the log-in screen`() {
        val screen = logIn("fan@example.com", "Password1")

        awaitUntil("the log-in screen closes") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("fan@example.com", (user() as UserId.NamedUserId).username)
    }

    @Test
    fun `the platform's log-in view leads a fan who logs in to the main screen, not to the log-in screen again`() {
        val app = RuntimeEnvironment.getApplication()
        openMain()
        val view = PoqLoginView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), null).apply { setup() }
        val form = DataBindingUtil.getBinding<PoqLoginViewBinding>(view.getChildAt(0))!!
        form.emailField.editText!!.setText("fan@example.com")
        form.passwordField.editText!!.setText("Password1")
        view.findViewById<View>(AccountIds.loginButton).performClick()

        awaitUntil("a screen is opened") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(BottomNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a wrong password keeps the fan a guest on the log-in screen and says so`() {
        val screen = logIn("fan@example.com", "Wrong1234")

        awaitUntil("the refusal shows") { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertFalse(screen.isFinishing)
        assertFalse(user() is UserId.NamedUserId)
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
