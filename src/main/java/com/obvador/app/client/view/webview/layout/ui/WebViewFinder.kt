/*
 * Looks up the web view by its id inside the given layout on every invocation.
 */
package com.obvador.app.client.view.webview.layout.ui

import android.webkit.WebView
import com.store.liverpoolfc.R

internal class WebViewFinder(
    val layout: LiverpoolFCWebViewLayout
) : Function0<WebView> {
override operator fun invoke(): WebView = layout.findViewById<WebView>(R.id.web_view)
}
