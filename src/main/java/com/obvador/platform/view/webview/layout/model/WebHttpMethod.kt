package com.obvador.platform.view.webview.layout.model

/** Web view method */
sealed class WebHttpMethod {
    /** Web view get method */
    data class Get(val headers: Map<String, String>?) : WebHttpMethod()

    /** Web view post method */
    data class Post(val body: String?) : WebHttpMethod()
}
