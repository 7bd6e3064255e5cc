package com.obvador.platform.view.checkout.webcheckout.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import org.koin.core.component.KoinComponent

/**
 * The web checkout's view as its fragment sees it: load the checkout, go back, close.
 */
abstract class WebCheckoutView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), DefaultLifecycleObserver, KoinComponent {

    /**
     * Loads the checkout page.
     */
    fun load() = initialize()

    /**
     * Goes back in the page, or asks to leave the checkout.
     */
    fun goBack() = onBackPressed()

    /**
     * Asks to leave the checkout.
     */
    fun close() = onCloseRequested()

    /**
     * The web view layout that the view's layout holds.
     */
    protected fun findWebViewLayout(): WebViewLayout = checkNotNull(findWebViewLayout(this))

    private fun findWebViewLayout(group: ViewGroup): WebViewLayout? =
        (0 until group.childCount).asSequence().map { group.getChildAt(it) }.firstNotNullOfOrNull {
            it as? WebViewLayout ?: (it as? ViewGroup)?.let(::findWebViewLayout)
        }

    protected abstract fun initialize()

    protected abstract fun onBackPressed()

    protected abstract fun onCloseRequested()
}
