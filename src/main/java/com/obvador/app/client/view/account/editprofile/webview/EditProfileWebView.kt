package com.obvador.app.client.view.account.editprofile.webview

import com.obvador.platform.model.Cookie
import com.obvador.platform.view.webview.layout.ui.WebViewLayout

/**
 * Interface to abstract [EditProfileWebView]
 */
interface EditProfileWebView {

    /**
     * Sets the javascript bridge for the webview, and the [WebViewLayout] for the view to interact with the page
     */
    fun attach(webViewLayout: WebViewLayout, cookies: List<Cookie>?)

    /**
     * Sends the bridge settings (version and integrity) to the loaded page
     */
    fun sendBridgeSettings()

    /**
     * Removes the javascript bridge from the webview
     */
    fun clearBridge()
}
