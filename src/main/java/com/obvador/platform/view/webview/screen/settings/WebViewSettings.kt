package com.obvador.platform.view.webview.screen.settings

/**
 * The CSS and JavaScript that web screens inject, as paths under the API endpoint in which the
 * app id and the user id take the places of the two %s.
 */
data class WebViewSettings(
    val cssUrl: String = "assets/web/css/%s/%s",
    val jsUrl: String = "assets/web/js/%s/%s"
)
