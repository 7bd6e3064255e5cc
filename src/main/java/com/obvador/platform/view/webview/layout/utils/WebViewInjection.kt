package com.obvador.platform.view.webview.layout.utils

import android.webkit.WebView
import com.obvador.platform.view.webview.layout.model.CssSource
import com.obvador.platform.view.webview.layout.model.JsSource

/** Web view javascript injector */
interface WebViewInjection {
    /** Apply Javascript value to webView
     * @param webView WebView
     * @param javascript javascript source [JsSource]
     */
    fun applyJavascript(webView: WebView, javascript: JsSource)

    /** Apply CSS value to webView
     * @param webView WebView
     * @param css CSS source [CssSource]
     */
    fun applyCss(webView: WebView, css: CssSource)
}
