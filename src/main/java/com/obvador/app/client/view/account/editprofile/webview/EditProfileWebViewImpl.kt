/*
 * Connects a WebView to the page's javascript bridge and starts its loading. attach must run
 * first: it keeps the layout's WebView, registers the bridge, applies the customization callback
 * and sets the layout up with settings mapped from the cookies, with a null list mapped as empty.
 * sendBridgeSettings and clearBridge then act on that kept WebView and do nothing before attach.
 */
package com.obvador.app.client.view.account.editprofile.webview

import android.webkit.WebView
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.model.Cookie
import com.obvador.platform.view.webview.layout.model.WebSettings
import com.obvador.platform.view.webview.layout.ui.WebViewLayout

class EditProfileWebViewImpl(
    private val javascriptBridgeInterface: WebViewCheckoutBridge,
    private val webCheckoutVersion: String,
    private val webCheckoutIntegrity: String,
    private val customizeWebViewAction: (webView: WebView) -> Unit,
    private val urlToWebSettingsMapper: Mapper<WebSettings, List<Cookie>>
) : EditProfileWebView {

    private var webView: WebView? = null

    override fun attach(webViewLayout: WebViewLayout, cookies: List<Cookie>?) {
        webView = webViewLayout.webView
        // Added before setUp, since a WebView exposes an added interface only to pages loaded
        // after it was added.
        webViewLayout.webView.addJavascriptInterface(javascriptBridgeInterface, JAVASCRIPT_BRIDGE_INTERFACE)
        //Customize the webview
        customizeWebViewAction(webViewLayout.webView)
        //Set up url loading
        webViewLayout.setUp(urlToWebSettingsMapper.map(cookies.orEmpty()))
    }

    override fun sendBridgeSettings() {
        // Posts a 'bridgesettings' message to the page; the null callback means the script's
        // result is ignored.
        webView?.evaluateJavascript(
            "window.poqWebCheckout.postMessage('bridgesettings', '{ \"version\": \"$webCheckoutVersion\", \"integrity\": \"$webCheckoutIntegrity\" }');",
            null
        )
    }

    override fun clearBridge() {
        webView?.removeJavascriptInterface(JAVASCRIPT_BRIDGE_INTERFACE)
    }

    private companion object {
        /** Name under which the bridge is exposed to the page's javascript */
        private const val JAVASCRIPT_BRIDGE_INTERFACE = "android"
    }
}
