/*
 * Around-advice closure that runs an intercepted setWebViewClient call by passing the layout held
 * in state[0], plus the web view and client arguments, to the layout's static body method.
 */
package com.obvador.app.client.view.webview.layout.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import org.aspectj.runtime.internal.AroundClosure

class WebViewClientSetter(
    state: Array<Any?>
) : AroundClosure(state) {
override fun run(args: Array<Any?>): Any? {
    LiverpoolFCWebViewLayout.setWebViewClientAroundBody(
        state[0] as LiverpoolFCWebViewLayout,
        args[0] as WebView?,
        args[1] as WebViewClient?
    )
    return null
}
}
