package com.obvador.platform.view.webview.layout.model

import com.obvador.platform.model.Cookie

/** Web view settings
 * @param url web view url
 * @param webHttpMethod web view method, see [WebHttpMethod]
 * @param title web view title
 * @param css web view css style, see [CssSource]
 * @param javascript web view javascript, see [JsSource]
 * @param cookies web view cookies
 */
data class WebSettings(
        val url: String,
        val webHttpMethod: WebHttpMethod,
        val title: String?,
        val css: CssSource?,
        val javascript: JsSource?,
        val cookies: List<Cookie>
)
