/*
 * Drives the registration web page. bind stores the WebView, exposes the checkout bridge to page
 * scripts, runs the custom WebView action, and loads settings mapped from the register URL
 * resource. postBridgeSettings and removeBridge use the stored view, so they do nothing until bind
 * has run.
 */
package com.obvador.app.client.view.account.register.webview

import android.content.res.Resources
import android.webkit.WebView
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.view.webview.layout.model.WebSettings as WebSettings2
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.store.liverpoolfc.R

class RegisterWebViewPresenter(
    private val javascriptBridgeInterface: WebViewCheckoutBridge,
    private val webCheckoutVersion: String,
    private val webCheckoutIntegrity: String,
    private val customizeWebViewAction: (WebView) -> Unit,
    private val urlToWebSettingsMapper: Mapper<WebSettings2, String>,
    private val resources: Resources
) : RegisterWebViewContract {

    private var webView: WebView? = null

    override fun bind(webViewLayout: WebViewLayout) {
        webView = webViewLayout.webView
        // The name android must match the one removeBridge uses, or the bridge stays attached.
        webViewLayout.webView.addJavascriptInterface(javascriptBridgeInterface, "android")
        customizeWebViewAction(webViewLayout.webView)
        val urlToRegister = urlToWebSettingsMapper.map(resources.getString(R.string.register_url))
        webViewLayout.setUp(urlToRegister)
    }

    override fun postBridgeSettings() {
        // Version and integrity are placed into a JSON string inside a single-quoted script
        // literal. The null callback ignores the script's result.
        webView?.evaluateJavascript(
            "window.poqWebCheckout.postMessage('bridgesettings', " +
                "'{ \"version\": \"$webCheckoutVersion\", \"integrity\": \"$webCheckoutIntegrity\" }');",
            null
        )
    }

    override fun removeBridge() {
        webView?.removeJavascriptInterface("android")
    }
}
