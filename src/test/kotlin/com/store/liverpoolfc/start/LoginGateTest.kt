package com.store.liverpoolfc.start

import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.obvador.app.client.databinding.LoginBinding
import com.obvador.app.client.view.account.login.ui.LiverpoolFCLoginGateActivity
import com.obvador.platform.view.account.register.ui.RegisterActivity
import com.obvador.platform.view.checkout.cart.navigator.CartNavigator
import com.obvador.platform.view.checkout.webcheckout.ui.WebCheckoutActivity
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Proceed to checkout as a guest in the booted app: the bag's checkout panel sends a guest to the login gate
 * (CartNavigator.openLogin, as the "login" deep link does through the app's navigator); the gate's log-in/register
 * button opens the register screen for a result, and continue as guest goes on to the web checkout and closes the gate.
 */
@RunWith(PhoneStartRunner::class)
class LoginGateTest {

    @Before
    fun fresh() {
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the guest's login gate opens the register screen, and continue as guest goes on to the web checkout`() {
        val bag = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        GlobalContext.get().get<CartNavigator> { parametersOf(bag) }.openLogin(bag)
        val intent = shadowOf(bag).nextStartedActivity
        assertEquals(LiverpoolFCLoginGateActivity::class.java.name, intent.component!!.className)
        val gate = Robolectric.buildActivity(LiverpoolFCLoginGateActivity::class.java, intent).setup().get()

        val gateView = gate.findViewById<ViewGroup>(R.id.activity_login_gate_login_gate_view)
        DataBindingUtil.getBinding<LoginBinding>(gateView.getChildAt(0))!!.tertiaryButton.performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(gate).nextStartedActivityForResult.intent.component!!.className)

        gate.findViewById<Button>(R.id.content_block_login_view_continue_guest_button).performClick()
        assertEquals(WebCheckoutActivity::class.java.name, shadowOf(gate).nextStartedActivity.component!!.className)
        assertTrue(gate.isFinishing)
    }
}
