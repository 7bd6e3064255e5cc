package com.obvador.platform.view.checkout.nativecheckout

import android.app.Application
import com.obvador.platform.view.checkout.nativecheckout.confirmation.di.NativeCheckoutConfirmationDi
import com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel.OrderConfirmationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Order confirmation (B8): the view model that the confirmation screen takes from its store, as the
 * app's module gives it, shows the order's number and asks once to close.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderConfirmationTest {

    @Test
    fun `the confirmation shows the order's number and asks once to close`() {
        val viewModel = koinApplication { modules(NativeCheckoutConfirmationDi.module) }
            .koin.get<OrderConfirmationViewModel>()
        val closes = mutableListOf<Unit>()
        viewModel.closeEvent.observeForever { closes += it }

        viewModel.setOrderNumber("1001")
        viewModel.close()

        assertEquals("1001", viewModel.orderNumber.value)
        assertEquals(listOf(Unit), closes)
    }
}
