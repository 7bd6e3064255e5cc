/*
 * Connects a web view to a web checkout: attach stores the layout's web view, registers the
 * JavaScript bridge, runs a caller-supplied customization, then configures the layout with
 * settings mapped from the checkout. sendBridgeSettings posts the version and integrity to the
 * page as a JSON string, and detach removes the bridge. Both act on the stored web view and do
 * nothing before attach.
 */
package com.obvador.platform.view.checkout.webcheckout.webview

import android.webkit.WebView
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.view.webview.layout.model.WebSettings
import com.obvador.platform.view.webview.layout.ui.WebViewLayout

class DefaultWebCheckoutWebView(
    private val javascriptBridgeInterface: WebViewCheckoutBridge,
    private val webCheckoutVersion: String,
    private val webCheckoutIntegrity: String,
    private val customizeWebViewAction: (WebView) -> Unit,
    private val webCheckoutToWebSettingsMapper: Mapper<WebSettings, WebCheckout>,
) : WebCheckoutWebView {

    /**
     * Null until attach; detach leaves it set, so sendBridgeSettings still targets it afterwards.
     */
    private var webView: WebView? = null

    /**
     * Send bridge settings to the web view
     */
    override fun sendBridgeSettings() {
        // With version "1.0" and integrity "abc", the page receives postMessage('bridgesettings',
        // '{ "version": "1.0", "integrity": "abc" }').
        webView?.evaluateJavascript(
            "window.poqWebCheckout.postMessage('bridgesettings', " +
                "'{ " +
                "\"$JSON_KEY_VERSION\": \"$webCheckoutVersion\", \"$JSON_KEY_INTEGRITY\": \"$webCheckoutIntegrity\"" +
                " }'" +
                ");",
            null,
        )
    }

    /** Attaches a web view to a web checkout */
    override fun attach(webViewLayout: WebViewLayout, webCheckout: WebCheckout) {
        webView = webViewLayout.webView
        webViewLayout.webView.addJavascriptInterface(javascriptBridgeInterface, KEY_BRIDGE)

        customizeWebViewAction(webViewLayout.webView)
        webViewLayout.setUp(webCheckoutToWebSettingsMapper.map(webCheckout))
    }

    /** Detaches web view from current web checkout */
    override fun detach() {
        webView?.removeJavascriptInterface(KEY_BRIDGE)
    }

    private companion object {
        private const val JSON_KEY_VERSION = "version"
        private const val JSON_KEY_INTEGRITY = "integrity"
        /**
         * Scripts in the page reach the bridge object as window.android.
         */
        private const val KEY_BRIDGE = "android"
    }
}
