/*
 * Registers two Koin factory definitions for WebViewModel, one unqualified and one named from the
 * interface's class name, so each request builds a new WebViewModelImpl. Both take the
 * authentication and account interactors from the container. Both form the CSS and JavaScript URLs
 * by appending the configured paths to the Retrofit base URL.
 */
package com.obvador.platform.view.webview.screen.di

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.account.domain.interactor.GetAccountItems
import com.obvador.platform.view.webview.screen.settings.WebViewSettingsHolder
import com.obvador.platform.view.webview.screen.viewmodel.WebViewModel
import com.obvador.platform.view.webview.screen.viewmodel.WebViewModelImpl

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val webViewScreenModule = module {
    factory<WebViewModel> {
        // getSettings() returns a function that is invoked here, so the settings are read again
        // each time a view model is created.
        val settings = WebViewSettingsHolder.getSettings()()
        WebViewModelImpl(
            authenticationInfoInteractor = get<GetAuthenticationInfo>(),
            accountItemsInteractor = get<GetAccountItems>(),
            cssUrl = get<Retrofit>().baseUrl().toString() + settings.cssUrl,
            jsUrl = get<Retrofit>().baseUrl().toString() + settings.jsUrl
        )
    }
    // Same definition, also registered under the platform qualifier
    factory<WebViewModel>(qualifier = named("Platform" + WebViewModel::class.java.name)) {
        val settings = WebViewSettingsHolder.getSettings()()
        WebViewModelImpl(
            authenticationInfoInteractor = get<GetAuthenticationInfo>(),
            accountItemsInteractor = get<GetAccountItems>(),
            cssUrl = get<Retrofit>().baseUrl().toString() + settings.cssUrl,
            jsUrl = get<Retrofit>().baseUrl().toString() + settings.jsUrl
        )
    }
}
