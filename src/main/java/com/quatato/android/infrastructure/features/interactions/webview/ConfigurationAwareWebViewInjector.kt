/*
 * Gates another web view attachment listener on live configuration. A coroutine on the main
 * dispatcher, started at construction, maps each SDK state event to the tracking-disabled flag and
 * stores it; attach and detach read that flag to either forward or only log. The flag starts
 * false, so calls pass through before the first event arrives. Once disconnect cancels the scope,
 * the flag stops updating and keeps its last value.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import com.quatato.sdk.state.stateEvents
import android.webkit.WebView
import com.quatato.android.domain.systemcodes.SystemCodes
import com.quatato.android.infrastructure.features.codeless.webViewTrackingDisabled
import com.quatato.android.state.SdkState
import com.quatato.android.state.map
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Disconnectable
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Watches the configuration for whether web view interaction tracking is disabled.
 * While it is, attaching and detaching are not passed on to the decorated listener.
 */
internal class ConfigurationAwareWebViewInjector @JvmOverloads constructor(
    private val decorated: WebViewAttachmentListener?,
    private val store: FlowStore<SdkState>,
    private val logger: Logger = Logger.NOOP,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers.DEFAULT,
) : WebViewAttachmentListener, Disconnectable {

    private var trackingDisabled = false
    private val scope = CoroutineScope(epicDispatchers.mainDispatcher)

    init {
        scope.launch {
            store.stateEvents
                .map(webViewTrackingDisabled())
                .collect { disabled ->
                    trackingDisabled = disabled
                }
        }
    }

    override fun attach(webView: WebView) {
        if (!trackingDisabled) {
            // A null decorated listener makes this a no-op even while tracking is enabled.
            decorated?.attach(webView)
        } else {
            logger.debug(SystemCodes.WEB_VIEW_INTERACTION_TRACKING_DISABLED)
        }
    }

    override fun detach(webView: WebView) {
        if (!trackingDisabled) {
            decorated?.detach(webView)
        } else {
            logger.debug(SystemCodes.WEB_VIEW_INTERACTION_TRACKING_DISABLED)
        }
    }

    override fun disconnect() {
        try {
            // Cancelling only stops the flag updates; attach and detach keep working on the last
            // stored value.
            scope.cancel()
        } catch (ex: Exception) {
            logger.error(ex)
        }
    }
}
