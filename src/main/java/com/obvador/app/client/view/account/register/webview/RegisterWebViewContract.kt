/*
 * Describes a helper that binds a register web view and manages its JavaScript bridge.
 */
package com.obvador.app.client.view.account.register.webview

import com.obvador.platform.view.webview.layout.ui.WebViewLayout

interface RegisterWebViewContract {
    fun bind(webViewLayout: WebViewLayout)

    fun postBridgeSettings()

    fun removeBridge()
}
