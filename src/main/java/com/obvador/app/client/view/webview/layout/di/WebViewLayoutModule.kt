/*
 * Koin module that builds a new OneTrustWebClient for every WebViewClientBase request, handing it
 * the consent JavaScript from the OneTrust SDK.
 */
package com.obvador.app.client.view.webview.layout.di

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.obvador.app.client.view.webview.layout.webclients.OneTrustWebClient
import com.obvador.platform.view.webview.layout.webclients.WebViewClientBase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val webViewLayoutModule = module {

    factory<WebViewClientBase> {
        // The SDK is resolved with androidContext() as its parameter, and the consent script is
        // fetched again on each factory call.
        val otConsentJSForWebView =
            get<OTPublishersHeadlessSDK> { parametersOf(androidContext()) }.getOTConsentJSForWebView()
        OneTrustWebClient(
            oneTrustConsent = otConsentJSForWebView
        )
    }
}
