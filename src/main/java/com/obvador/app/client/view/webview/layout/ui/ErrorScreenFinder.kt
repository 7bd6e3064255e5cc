/*
 * Looks up the error screen view by its id inside the given layout each time it is invoked.
 */
package com.obvador.app.client.view.webview.layout.ui

import com.obvador.core.ui.view.screen.ErrorScreen
import com.store.liverpoolfc.R

internal class ErrorScreenFinder(
    val layout: LiverpoolFCWebViewLayout
) : Function0<ErrorScreen> {
override operator fun invoke(): ErrorScreen = layout.findViewById<ErrorScreen>(R.id.error_screen)
}
