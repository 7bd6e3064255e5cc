package com.obvador.platform.view.webview.layout.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.platform.view.webview.layout.model.WebSettings
import com.obvador.platform.view.webview.layout.webclients.ChromeClientBase
import com.obvador.platform.view.webview.layout.webclients.WebViewClientBase
import org.koin.core.component.KoinComponent

/** Web view layout */
abstract class WebViewLayout(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs),
        KoinComponent,
        DefaultLifecycleObserver {
    /** Web View */
    abstract val webView: WebView

    /** Custom web view client */
    abstract val customWebViewClient: WebViewClientBase

    /** Custom chrome client */
    abstract val customWebChromeClient: ChromeClientBase

    /** Setup web view */
    abstract fun setUp(settings: WebSettings)
}
