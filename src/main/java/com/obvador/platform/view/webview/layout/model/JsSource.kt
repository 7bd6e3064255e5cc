package com.obvador.platform.view.webview.layout.model

/** Web view javascript source */
sealed class JsSource {
    /** Web view javascript url */
    data class Url(val url: String) : JsSource()

    /** Web view javascript value */
    data class Value(val value: String) : JsSource()
}
