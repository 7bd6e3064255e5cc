package com.obvador.app.client.di.module.webcheckout

import com.obvador.app.client.domain.interactor.GetWebViewUrl
import com.obvador.app.client.view.checkout.webcheckout.mapper.WebCheckoutGeneralMapper
import com.obvador.app.client.view.checkout.webcheckout.mapper.WebCheckoutMapper
import com.obvador.app.client.view.checkout.webcheckout.mapper.WebCheckoutSuccessMapper
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutContract
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutEventsViewModelImpl
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutInitViewModel
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutViewModel
import com.obvador.platform.component.account.domain.interactor.GetAccountItems
import com.obvador.platform.component.account.domain.interactor.GetCurrentUser
import com.obvador.platform.component.checkout.domain.interactor.ClearCart
import com.obvador.platform.component.webcheckout.domain.analytics.CheckoutAnalytics
import com.obvador.platform.component.webcheckout.domain.interactor.GetWebCheckout
import com.obvador.platform.component.webcheckout.domain.interactor.ObserveWebCheckout
import com.obvador.platform.component.webcheckout.domain.interactor.SubmitWebCheckoutOrder
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.view.checkout.webcheckout.viewmodel.GetWebCheckoutViewModel
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutEventsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val webCheckoutModule = module {

    // Registered as a factory, so each view model that asks for WebCheckoutContract gets its own
    // instance.
    factory<WebCheckoutContract> {
        // The current-user lookup is passed as a lambda, so GetCurrentUser is resolved from Koin
        // each time the view model calls it, not once at construction.
        WebCheckoutViewModel(
            get<GetAccountItems>(),
            { get<GetCurrentUser>() },
            get<GetUser>()
        )
    }

    // Koin's viewModel scoping keeps one instance per ViewModelStore owner, surviving
    // configuration changes.
    viewModel<GetWebCheckoutViewModel> {
        WebCheckoutInitViewModel(
            get<GetWebCheckout>(),
            get<WebCheckoutContract>(),
            get<CheckoutAnalytics>()
        )
    }

    viewModel<WebCheckoutEventsViewModel> {
        // As above, GetCurrentUser is resolved on every call of the lambda, while the other
        // dependencies are fixed when this view model is built.
        WebCheckoutEventsViewModelImpl(
            get<ObserveWebCheckout>(),
            get<SubmitWebCheckoutOrder>(),
            get<ClearCart>(),
            get<CheckoutAnalytics>(),
            get<GetUser>(),
            { get<GetCurrentUser>() },
            get<GetWebViewUrl>(),
            get<WebCheckoutMapper>()
        )
    }

    // Every WebCheckoutMapper gets a fresh WebCheckoutSuccessMapper, which in turn gets a fresh
    // WebCheckoutGeneralMapper.
    factory {
        WebCheckoutMapper(
            get<WebCheckoutSuccessMapper>()
        )
    }

    factory {
        WebCheckoutSuccessMapper(
            get<WebCheckoutGeneralMapper>()
        )
    }

    factory {
        WebCheckoutGeneralMapper()
    }
}
