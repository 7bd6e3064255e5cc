package com.obvador.platform.view.checkout.nativecheckout

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obvador.platform.view.checkout.nativecheckout.confirmation.di.NativeCheckoutConfirmationDi
import com.obvador.platform.view.checkout.nativecheckout.confirmation.ui.PoqOrderConfirmationView
import com.obvador.platform.view.checkout.nativecheckout.navigator.CheckoutNavigator
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Order confirmation: the confirmation view, with the view model that the app's module gives, shows the order's
 * number in its bound layout, and its button asks the checkout navigator once to open home. No screen of the app
 * hosts the view (nothing hands it an order's number), so the test puts it in a screen of its own, with a navigator
 * that keeps what it is asked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderConfirmationTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun `the confirmation shows the order's number, and its button asks once to open home`() {
        val opened = mutableListOf<String>()
        startKoin {
            modules(NativeCheckoutConfirmationDi.module, module {
                factory<CheckoutNavigator> {
                    object : CheckoutNavigator {
                        override fun openHome(context: Context) { opened += "home" }
                        override fun openOrders(context: Context) { opened += "orders" }
                    }
                }
            })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val confirmation = PoqOrderConfirmationView(host, null)
        host.setContentView(confirmation)
        confirmation.setUp("1001")

        assertEquals("Order number: 1001", host.findViewById<TextView>(R.id.order_confirmation_number).text.toString())
        host.findViewById<View>(R.id.order_confirmation_home_button).performClick()
        assertEquals(listOf("home"), opened)
    }
}
