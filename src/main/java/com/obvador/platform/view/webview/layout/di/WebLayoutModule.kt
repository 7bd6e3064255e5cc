/*
 * Registers four web-layout types with Koin, each twice as a factory: once unqualified and once
 * under a qualifier made of "Platform" plus the type's fully qualified Java class name. Both
 * bindings of a type share one definition lambda, so either lookup builds a fresh instance of the
 * same implementation on every resolution.
 */
package com.obvador.platform.view.webview.layout.di

import com.obvador.platform.view.webview.layout.utils.ExternalLinkHandler
import com.obvador.platform.view.webview.layout.utils.UrlHandler
import com.obvador.platform.view.webview.layout.utils.WebViewInjection
import com.obvador.platform.view.webview.layout.utils.WebViewInjector
import com.obvador.platform.view.webview.layout.webclients.ChromeClientBase
import com.obvador.platform.view.webview.layout.webclients.LiveDataChromeClient
import com.obvador.platform.view.webview.layout.webclients.LiveDataWebViewClient
import com.obvador.platform.view.webview.layout.webclients.WebViewClientBase
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The [module] with the registered dependencies for the web layout.
 */
val webLayoutModule = module {
    /**
     * Creates and registers the default and platform definitions for
     * [WebViewInjection], [ChromeClientBase], [WebViewClientBase] and [UrlHandler]
     */
    val webViewInjectionDefinition: Definition<WebViewInjection> = { WebViewInjector() }
    listOf(
        factory(definition = webViewInjectionDefinition),
        factory(named("Platform" + WebViewInjection::class.java.name), webViewInjectionDefinition)
    )
    // Every resolution of either binding runs this lambda, so callers never share one
    // LiveDataChromeClient.
    val chromeClientDefinition: Definition<ChromeClientBase> = { LiveDataChromeClient() }
    listOf(
        factory(definition = chromeClientDefinition),
        factory(named("Platform" + ChromeClientBase::class.java.name), chromeClientDefinition)
    )
    // The qualified binding's name here is "Platform" followed by
    // com.obvador.platform.view.webview.layout.webclients.WebViewClientBase.
    val webViewClientDefinition: Definition<WebViewClientBase> = { LiveDataWebViewClient() }
    listOf(
        factory(definition = webViewClientDefinition),
        factory(named("Platform" + WebViewClientBase::class.java.name), webViewClientDefinition)
    )
    // Any UrlHandler resolved from this module, qualified or not, is an ExternalLinkHandler.
    val urlHandlerDefinition: Definition<UrlHandler> = { ExternalLinkHandler() }
    listOf(
        factory(definition = urlHandlerDefinition),
        factory(named("Platform" + UrlHandler::class.java.name), urlHandlerDefinition)
    )
}
