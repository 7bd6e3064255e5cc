package com.obvador.platform.view.checkout.webcheckout.webview

import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.view.webview.layout.ui.WebViewLayout

/**
 * The default implementation does nothing in sendBridgeSettings or detach until attach has
 * supplied a web view.
 */
interface WebCheckoutWebView {

    /** Attaches a web view to a web checkout */
    fun attach(webViewLayout: WebViewLayout, webCheckout: WebCheckout)

    /** Detaches web view from current web checkout */
    fun detach()

    /** Sends the bridge version and integrity to the attached web view */
    fun sendBridgeSettings()
}
