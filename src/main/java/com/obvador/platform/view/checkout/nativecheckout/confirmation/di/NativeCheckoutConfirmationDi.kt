package com.obvador.platform.view.checkout.nativecheckout.confirmation.di

import com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel.ConfirmationViewModel
import com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel.ConfirmationViewModelImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Order confirmation view model, each registered unqualified and under "Platform" + its class name.
 */
object NativeCheckoutConfirmationDi {

    val module = module {
        factory<ConfirmationViewModel> { ConfirmationViewModelImpl() }
        factory<ConfirmationViewModel>(named("Platform" + ConfirmationViewModel::class.java.name)) {
            ConfirmationViewModelImpl()
        }
    }
}
