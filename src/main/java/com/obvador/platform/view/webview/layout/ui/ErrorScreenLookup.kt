/*
 * Finds the ErrorScreen inside the given layout by id on every call, rather than holding a
 * reference.
 */
package com.obvador.platform.view.webview.layout.ui

import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.view.webview.WebViewIds

internal class ErrorScreenLookup(private val layout: PoqWebViewLayout) : () -> ErrorScreen {
    override operator fun invoke(): ErrorScreen = layout.findViewById<ErrorScreen>(WebViewIds.errorScreen)
}
