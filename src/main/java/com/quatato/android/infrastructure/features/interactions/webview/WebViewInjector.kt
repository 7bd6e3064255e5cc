/*
 * Installs the SDK's clients into a WebView when it is attached. A LoggingChromeClient wraps the
 * chrome client already set, and an InteractionWebViewClient wraps the current view client.
 * Injection runs only above API 25 and is moved onto the main thread when needed. A client whose
 * type shows it was already injected is left alone, so repeated attach calls don't nest wrappers.
 * The view client is disconnected by detach or by a parent-change listener, and exceptions from
 * injection and detach are logged rather than thrown.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.util.MainThreadUtil
import com.quatato.sdk.state.Disconnector.disconnect

internal object WebViewInjector : WebViewAttachmentListener {

    /**
     * The chrome client goes first, but each inject method catches its own exceptions, so a
     * failure there doesn't stop the view client from being injected.
     */
    private fun injectClients(webView: WebView) {
        try {
            injectChromeClient(webView)
            injectViewClient(webView)
        } catch (e: Exception) {
            ServiceLocator.getLogger().log(WebViewEvent.ERROR_INJECTING_INTO_WEBVIEW, e)
        }
    }

    private fun injectChromeClient(view: WebView) {
        try {
            val originalClient = getWebChromeClientCompat(view)
            if (originalClient !is LoggingChromeClient) {
                setWebChromeClientCompat(view, LoggingChromeClient(originalClient))
            }
        } catch (e: NoSuchMethodError) {
            // NoSuchMethodError is an Error, not an Exception, so it needs its own catch; it is
            // logged under the same event.
            ServiceLocator.getLogger().log(WebViewEvent.ERROR_INJECTING_CHROME_CLIENT, e)
        } catch (e: Exception) {
            ServiceLocator.getLogger().log(WebViewEvent.ERROR_INJECTING_CHROME_CLIENT, e)
        }
    }

    private fun injectViewClient(view: WebView) {
        try {
            val originalClient = getWebViewClientCompat(view)
            if (originalClient !is InteractionWebViewClient) {
                val newWebViewClient = InteractionWebViewClient(view, originalClient)
                setWebViewClientCompat(view, newWebViewClient)
                // The callback disconnects this client only when its second argument is this same
                // WebView; changes reported for other views are ignored.
                injectParentChangeListener(view) { _, newView ->
                    if (newView == view) {
                        disconnect(newWebViewClient)
                    }
                }
            }
        } catch (e: Exception) {
            ServiceLocator.getLogger().log(WebViewEvent.ERROR_INJECTING_VIEW_CLIENT, e)
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun attach(webView: WebView) {
        // At API 25 and below, attach does nothing at all.
        if (Build.VERSION.SDK_INT > 25) {
            // Clients are injected on the main thread only
            if (MainThreadUtil.isOnMainThread()) {
                injectClients(webView)
            } else {
                // Posting defers injection to a later main-loop turn, so the clients are not yet
                // in place when attach returns.
                Handler(Looper.getMainLooper()).post {
                    injectClients(webView)
                }
            }
        }
    }

    override fun detach(webView: WebView) {
        try {
            // Disconnects whatever view client is current at detach time, not necessarily the one
            // injected by attach.
            disconnect(getWebViewClientCompat(webView))
        } catch (e: Exception) {
            ServiceLocator.getLogger().log(WebViewEvent.ERROR_REMOVING_INJECTION_FROM_WEBVIEW, e)
        }
    }
}
