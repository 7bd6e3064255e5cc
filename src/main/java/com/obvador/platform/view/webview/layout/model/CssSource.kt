package com.obvador.platform.view.webview.layout.model

/** Web view CSS source */
sealed class CssSource {
    /** Web view css url */
    data class Url(val url: String) : CssSource()

    /** Web view css value */
    data class Value(val value: String) : CssSource()
}
