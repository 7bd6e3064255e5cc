/*
 * Around-advice closure that runs an intercepted loadUrl call by passing the layout held in
 * state[0], plus the web view and URL, to the layout's static body method.
 */
package com.obvador.app.client.view.webview.layout.ui

import android.webkit.WebView
import org.aspectj.runtime.internal.AroundClosure

class WebViewUrlCall(
    state: Array<Any?>
) : AroundClosure(state) {
override fun run(args: Array<Any?>): Any? {
    LiverpoolFCWebViewLayout.loadUrlAroundBody(
        state[0] as LiverpoolFCWebViewLayout,
        args[0] as WebView?,
        args[1] as String?
    )
    return null
}
}
