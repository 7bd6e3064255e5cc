/*
 * Looks up the horizontal progress bar by its id inside the given layout each time it is invoked.
 */
package com.obvador.app.client.view.webview.layout.ui

import android.widget.ProgressBar
import com.store.liverpoolfc.R

internal class ProgressBarFinder(
    val layout: LiverpoolFCWebViewLayout
) : Function0<ProgressBar> {
override operator fun invoke(): ProgressBar = layout.findViewById<ProgressBar>(R.id.horizontal_progress_bar)
}
