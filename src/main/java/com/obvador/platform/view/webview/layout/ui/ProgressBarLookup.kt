/*
 * Looks up the ProgressBar in the given layout by id each time it is invoked.
 */
package com.obvador.platform.view.webview.layout.ui

import android.widget.ProgressBar
import com.obvador.platform.view.webview.WebViewIds

internal class ProgressBarLookup(private val layout: PoqWebViewLayout) : () -> ProgressBar {
    override operator fun invoke(): ProgressBar = layout.findViewById<ProgressBar>(WebViewIds.progressBar)
}
