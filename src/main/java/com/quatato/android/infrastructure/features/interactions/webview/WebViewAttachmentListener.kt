/*
 * Contract for being told when a WebView is attached or detached.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import android.webkit.WebView

internal interface WebViewAttachmentListener {
    fun attach(webView: WebView)
    fun detach(webView: WebView)
}
