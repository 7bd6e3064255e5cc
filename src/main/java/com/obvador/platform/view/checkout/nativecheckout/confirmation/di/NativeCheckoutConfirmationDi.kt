package com.obvador.platform.view.checkout.nativecheckout.confirmation.di

import com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel.ConfirmationViewModel
import com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel.ConfirmationViewModelImpl
import com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel.OrderConfirmationViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Order confirmation view model, under its interface and under the view model class that the
 * confirmation screen takes from its store, each unqualified and under "Platform" + its class name.
 */
object NativeCheckoutConfirmationDi {

    val module = module {
        factory<ConfirmationViewModel> { ConfirmationViewModelImpl() }
        factory<ConfirmationViewModel>(named("Platform" + ConfirmationViewModel::class.java.name)) {
            ConfirmationViewModelImpl()
        }
        factory<OrderConfirmationViewModel> { ConfirmationViewModelImpl() }
        factory<OrderConfirmationViewModel>(named("Platform" + OrderConfirmationViewModel::class.java.name)) {
            ConfirmationViewModelImpl()
        }
    }
}
