/*
 * Attaches a JavaScript bridge to a product page web view, configures the view, and later tells
 * the page the bridge's version and integrity values. Call bind first: it stores the web view that
 * sendBridgeSettings and unbind rely on, and before it runs both do nothing. The bridge is exposed
 * to page scripts under the name "android", and unbind removes that same name.
 */
package com.obvador.app.client.view.product.detail.webview

import android.webkit.WebView
import com.obvador.app.client.view.product.detail.model.PdpWebViewData
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.view.webview.layout.model.WebSettings as WebViewSettings
import com.obvador.platform.view.webview.layout.ui.WebViewLayout

/**
 * Class [PdpWebCheckoutBinder] responsible to bind according to WebCheckout.
 */
class PdpWebCheckoutBinder(
    private val javascriptBridgeInterface: WebViewCheckoutBridge,
    private val webCheckoutVersion: String,
    private val webCheckoutIntegrity: String,
    private val customizeWebViewAction: (WebView) -> Unit,
    private val pdpDataToWebSettingsMapper: Mapper<WebViewSettings, PdpWebViewData>
) : PdpWebViewBinder {

    /**
     * Stays null until bind runs, which turns the later calls into no-ops.
     */
    private var webView: WebView? = null

    // Region PdpWebViewBinder

    override fun bind(webViewLayout: WebViewLayout, pdpWebViewData: PdpWebViewData) {
        this.webView = webViewLayout.webView
        // The name "android" must match the one removed in unbind.
        webViewLayout.webView.addJavascriptInterface(javascriptBridgeInterface, "android")
        // The custom action runs after the bridge is attached and before setUp applies the mapped
        // settings.
        customizeWebViewAction(webViewLayout.webView)
        webViewLayout.setUp(pdpDataToWebSettingsMapper.map(pdpWebViewData))
    }

    /**
     * Notifies web that the communication bridge is ready.
     */
    override fun sendBridgeSettings() {
        // The version and integrity values are placed into the posted JSON text; the null callback
        // ignores the script's result.
        webView?.evaluateJavascript("window.poqWebCheckout.postMessage('bridgesettings', '{ \"version\": \"$webCheckoutVersion\", \"integrity\": \"$webCheckoutIntegrity\" }');", null)
    }

    override fun unbind() {
        // Only the interface is removed; the stored view is kept, so sendBridgeSettings still
        // reaches it afterwards.
        webView?.removeJavascriptInterface("android")
    }

    // Endregion

    private companion object
}
