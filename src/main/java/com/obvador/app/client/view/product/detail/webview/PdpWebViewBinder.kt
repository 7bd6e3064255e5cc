package com.obvador.app.client.view.product.detail.webview

import com.obvador.app.client.view.product.detail.model.PdpWebViewData
import com.obvador.platform.view.webview.layout.ui.WebViewLayout

/**
 * Interface [PdpWebViewBinder] responsible to bind data to web checkout webview.
 */
interface PdpWebViewBinder {

    /**
     * Binds data to web view
     */
    fun bind(webViewLayout: WebViewLayout, pdpWebViewData: PdpWebViewData)

    /**
     * Informs the web page that the platform bridge is ready
     */
    fun sendBridgeSettings()

    /**
     * Removes the JavaScript bridge from the web view
     */
    fun unbind()
}
