/*
 * Looks up the WebView in the given layout by id on each invocation.
 */
package com.obvador.platform.view.webview.layout.ui

import android.webkit.WebView
import com.obvador.platform.view.webview.WebViewIds

internal class WebViewLookup(private val layout: PoqWebViewLayout) : () -> WebView {
    override operator fun invoke(): WebView = layout.findViewById<WebView>(WebViewIds.webView)
}
