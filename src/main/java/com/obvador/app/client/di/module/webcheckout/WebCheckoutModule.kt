/*
 * Declares a Koin module that wires the web checkout screen's view models and the mappers they
 * depend on. Every definition is a factory, so each lookup builds a new object and no two lookups
 * share one. The init view model is built on a fresh WebCheckoutContract from this same module.
 * The events view model pulls in the chain of three mappers declared at the bottom.
 */
package com.obvador.app.client.di.module.webcheckout

import com.obvador.app.client.domain.interactor.DynamicYieldRequestTracker
import com.obvador.app.client.view.checkout.webcheckout.mapper.DynamicYieldCartItemToWebCheckoutOrderItemMapper
import com.obvador.app.client.view.checkout.webcheckout.mapper.WebCheckoutOrderItemListMapper
import com.obvador.app.client.view.checkout.webcheckout.mapper.WebCheckoutOrderItemToDynamicYieldCartItemMapper
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutContract
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutEventsViewModel as WebCheckoutEventsViewModelImpl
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
import org.koin.dsl.module

val webCheckoutModule = module {

    // The current-user interactor is passed as a lambda, so Koin resolves it only when the view
    // model calls the lambda, not when this factory runs.
    factory<WebCheckoutContract> {
        WebCheckoutViewModel(
            get<GetAccountItems>(),
            { get<GetCurrentUser>() },
            get<GetUser>()
        )
    }

    // The screens keep one instance per ViewModelStore owner, taking it from their store, so it
    // survives configuration changes.
    factory<GetWebCheckoutViewModel> {
        // Takes a new WebCheckoutContract from the factory above, so it never shares a contract
        // object with any other caller.
        WebCheckoutInitViewModel(
            get<GetWebCheckout>(),
            get<WebCheckoutContract>(),
            get<CheckoutAnalytics>()
        )
    }

    factory<WebCheckoutEventsViewModel> {
        // Built under the client alias because the platform interface bound here has the same
        // simple name; the current-user interactor is again deferred through a lambda.
        WebCheckoutEventsViewModelImpl(
            get<ObserveWebCheckout>(),
            get<SubmitWebCheckoutOrder>(),
            get<ClearCart>(),
            get<CheckoutAnalytics>(),
            get<GetUser>(),
            { get<GetCurrentUser>() },
            get<DynamicYieldRequestTracker>(),
            get<DynamicYieldCartItemToWebCheckoutOrderItemMapper>()
        )
    }

    // Every order-to-purchase mapper gets a fresh item list mapper, which in turn gets a fresh
    // item mapper.
    factory {
        DynamicYieldCartItemToWebCheckoutOrderItemMapper(
            get<WebCheckoutOrderItemListMapper>()
        )
    }

    factory {
        WebCheckoutOrderItemListMapper(
            get<WebCheckoutOrderItemToDynamicYieldCartItemMapper>()
        )
    }

    // Takes no constructor arguments, so it ends the mapper chain.
    factory {
        WebCheckoutOrderItemToDynamicYieldCartItemMapper()
    }
}
