/*
 * Around-advice closure that runs an intercepted loadUrl-with-headers call by passing the layout
 * held in state[0], plus the call's three arguments, to the layout's static body method.
 */
package com.obvador.app.client.view.webview.layout.ui

import android.webkit.WebView
import org.aspectj.runtime.internal.AroundClosure

class LoadUrlWithHeaders(
    state: Array<Any?>
) : AroundClosure(state) {
override fun run(args: Array<Any?>): Any? {
    LiverpoolFCWebViewLayout.loadUrlWithHeadersAroundBody(
        state[0] as LiverpoolFCWebViewLayout,
        args[0] as WebView?,
        args[1] as String?,
        args[2] as Map<String?, String?>?
    )
    return null
}
}
