/*
 * Declares the Koin bindings for the registration screen: a view model over the web registration
 * contract, a web view presenter, and the page mapper the presenter uses. All three are factories,
 * so each injection builds a new object. The presenter takes its checkout bridge from the web
 * checkout component's scope and reads the checkout version and integrity strings from resources
 * when it is built.
 */
package com.obvador.app.client.di.module.account.register

import android.content.res.Resources
import com.obvador.app.client.view.account.register.mapper.RegisterPageMapper
import com.obvador.app.client.view.account.register.viewmodel.RegisterViewModel
import com.obvador.app.client.view.account.register.viewmodel.RegisterViewModelContract
import com.obvador.app.client.view.account.register.webview.RegisterWebViewContract
import com.obvador.app.client.view.account.register.webview.RegisterWebViewPresenter
import com.obvador.app.client.view.account.viewmodel.WebRegistrationContract
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.component.webcheckout.domain.di.WebCheckoutDi
import com.obvador.platform.view.webview.layout.model.WebSettings
import com.store.liverpoolfc.R
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val registerModule: Module = module {

    /* View model */

    factory<RegisterViewModelContract> {
        val registerContract: WebRegistrationContract = get()
        RegisterViewModel(registerContract)
    }
    factory<RegisterWebViewContract> {
        // The checkout bridge lives in the web checkout component's own scope
        val checkoutBridge: WebViewCheckoutBridge = WebCheckoutDi.getScope().get()

        // Both strings are read each time a presenter is created, so they follow the Resources the
        // container holds at that moment.
        val checkoutVersion = get<Resources>().getString(R.string.web_checkout_version)
        val checkoutIntegrity = get<Resources>().getString(R.string.web_checkout_integrity)

        RegisterWebViewPresenter(
            checkoutBridge,
            checkoutVersion,
            checkoutIntegrity,
            get(qualifier = named("CustomizeWebViewActionName")),
            get(qualifier = named("urlToWebSettingsMapperName")),
            get()
        )
    }

    /* Utils */

    factory<Mapper<WebSettings, String>>(qualifier = named("urlToWebSettingsMapperName")) {
        RegisterPageMapper(get())
    }
}
