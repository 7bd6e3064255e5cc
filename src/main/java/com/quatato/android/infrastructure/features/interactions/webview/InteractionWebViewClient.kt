/*
 * A WebViewClient that passes WebView callbacks to an optional wrapped client and follows page
 * navigations to register the WebView in the current activity's ViewRegistry under an interaction
 * path taken from the URL. The constructor sets the path for the page already loaded. Each
 * non-reload history update first runs the pending disconnect action, then binds the new path and
 * stores a new action. disconnect() runs whichever action is pending at that moment. Several
 * callbacks are forwarded only when the injected SDK level is high enough.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quatato.R
import com.quatato.ServiceLocator
import com.quatato.ViewRegistry
import com.quatato.setInteractionPath
import com.quatato.android.infrastructure.util.UrlConversionsUtil.parseQueryParams
import com.quatato.android.infrastructure.util.UrlConversionsUtil.toInteractionString
import com.quatato.android.state.SdkState
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Disconnectable
import com.quatato.sdk.state.Store
import java.net.URL

internal class InteractionWebViewClient(
    webView: WebView,
    private val decorated: WebViewClient?,
    private val store: Store<SdkState> = ServiceLocator.getStateStore(),
    private val onScreenInteractionsManager: Map<Activity, ViewRegistry> =
        ServiceLocator.getActivitySessions(),
    private val sdkInt: Int = Build.VERSION.SDK_INT,
    private val logger: Logger = ServiceLocator.getLogger()
) : WebViewClient(), Disconnectable {

    /**
     * Compared with each incoming URL to spot reloads; it is overwritten after every history
     * update, including failed ones.
     */
    private var lastUrl: String? = null
    /**
     * At most one pending action, tied to the path currently registered; it is replaced on each
     * real navigation and stays null when no path could be bound.
     */
    private var disconnectAction: (() -> Unit)? = null

    /**
     * Any exception here is only logged, so the client is still created, just without a disconnect
     * action.
     */
    init {
        try {
            lastUrl = webView.url
            val url = getUrlPath(webView)
            if (url != null) {
                webView.setInteractionPath(url)
                webView.setTag(R.id.webview_url_params_key, getUrlParameters(webView))
                logger.log(WebViewEvent.SET_WEBVIEW_INTERACTION_ON_INJECTION, null, url)
                // The activity is looked up from the store when the action runs, not now. If no
                // activity is selected, nothing happens. If an activity is selected but has no
                // registry, only the log line is written.
                disconnectAction = {
                    com.quatato.android.infrastructure.activitylifecycle.activitySelector.invoke(store.getState())?.let { activity ->
                            onScreenInteractionsManager[activity]
                                ?.putView(
                                    url,
                                    webView
                                )
                            logger.log(
                                WebViewEvent.WEB_VIEW_INTERACTION_REMOVED, null, url
                            )
                        }
                }
            } else logger.debug(WebViewEvent.ERROR_WEB_VIEW_CLIENT_NO_URL)
        } catch (e: Exception) {
            logger.log(WebViewEvent.ERROR_WEB_VIEW_CLIENT_INIT, e)
        }
    }

    /**
     * Uses the default logger, activity sessions and SDK level.
     */
    constructor(webView: WebView, decorated: WebViewClient?) : this(
        webView,
        decorated,
        ServiceLocator.getStateStore()
    )

    /**
     * The action is not cleared, so calling this twice runs it twice; exceptions from it are
     * logged, not rethrown.
     */
    override fun disconnect() {
        try {
            disconnectAction?.invoke()
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        try {
            logger.log(WebViewEvent.BEGIN_WEBVIEW_HISTORY_UPDATE, null, url)
            //We first check if the URL just got reloaded.
            if (url == lastUrl || isReload) {
                logger.log(WebViewEvent.URL_RELOADED, null, lastUrl, url, isReload)
            } else {
                // Running and clearing the old action before anything else means that a failed or
                // skipped binding below leaves no stale action pointing at the previous path.
                disconnectAction?.invoke()
                disconnectAction = null
                //If the URL was not reloaded we'll continue here.
                if (url != null && view != null) {
                    com.quatato.android.infrastructure.activitylifecycle.activitySelector.invoke(store.getState())?.let { activity ->
                            onScreenInteractionsManager[activity]?.let {
                                // java.net.URL throws MalformedURLException for a string whose
                                // protocol it does not know; the catch below logs it and leaves
                                // disconnectAction null.
                                val urlAsUrl = URL(url)
                                val interactionPath = urlAsUrl.toInteractionString()
                                val params = urlAsUrl.parseQueryParams()
                                if (interactionPath != null && view != null) {
                                    view.setInteractionPath(interactionPath)
                                    view.setTag(R.id.webview_url_params_key, params)
                                    it.bindView(interactionPath, view)
                                    logger.log(
                                        WebViewEvent.SET_WEBVIEW_INTERACTION,
                                        null,
                                        interactionPath
                                    )
                                    // Unlike the constructor's action, this one keeps the registry
                                    // found now, so it acts on this activity even if the selected
                                    // activity changes later.
                                    disconnectAction = InteractionRemovalAction(
                                        it,
                                        interactionPath,
                                        view,
                                        this,
                                        interactionPath
                                    )
                                } else logger.debug(WebViewEvent.ERROR_WEB_VIEW_CLIENT_NO_URL)
                            }
                        }
                } else logger.log(
                    WebViewEvent.WEBVIEW_HISTORY_UPDATE_MISSING_DATA,
                    null,
                    url,
                    view?.hashCode() ?: -1
                )

            }
        } catch (e: Exception) {
            logger.log(WebViewEvent.ERROR_PROCESSING_WEBVIEW_HISTORY, e)
        } finally {
            // Set even when processing failed, so a repeated call with the same URL is then
            // handled as a reload.
            lastUrl = url
            logger.log(WebViewEvent.FINISHED_WEBVIEW_HISTORY_UPDATE, null, url)
        }
        // Called outside the try, so exceptions from the wrapped client reach the caller.
        decorated?.doUpdateVisitedHistory(view, url, isReload)
    }

    /**
     * A named function object so it can be stored in disconnectAction; interaction and label
     * receive the same path in this file.
     */
    private class InteractionRemovalAction(
        private val registry: ViewRegistry,
        private val interaction: String,
        private val webView: WebView,
        private val client: InteractionWebViewClient,
        private val label: String
    ) : () -> Unit {
        override fun invoke() {
            removeInteraction()
        }

        fun removeInteraction() {
            registry.putView(interaction, webView)
            client.logger.log(WebViewEvent.WEB_VIEW_INTERACTION_REMOVED, null, label)
        }
    }

    /**
     * Without a wrapped client this returns false, so the WebView loads the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        decorated?.shouldOverrideUrlLoading(view, url) ?: false

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) =
        decorated?.onFormResubmission(view, dontResend, resend) ?: Unit

    override fun onLoadResource(view: WebView?, url: String?) =
        decorated?.onLoadResource(view, url) ?: Unit

    /**
     * This method is not called on Android SDK < M.
     */
    @SuppressLint("NewApi")
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // The injected sdkInt is checked instead of Build directly, so the level can be set from
        // outside; below M the call is dropped.
        if (sdkInt >= Build.VERSION_CODES.M) {
            decorated?.onPageCommitVisible(view, url) ?: Unit
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) =
        decorated?.onPageFinished(view, url) ?: Unit

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
        decorated?.onPageStarted(view, url, favicon) ?: Unit

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) =
        decorated?.onReceivedClientCertRequest(view, request) ?: Unit

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) =
        decorated?.onReceivedError(view, errorCode, description, failingUrl) ?: Unit

    @SuppressLint("NewApi")
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Below M the error is not forwarded even when a wrapped client exists.
        if (sdkInt >= Build.VERSION_CODES.M) {
            decorated?.onReceivedError(view, request, error) ?: Unit
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) =
        decorated?.onReceivedHttpAuthRequest(view, handler, host, realm) ?: Unit

    @SuppressLint("NewApi")
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (sdkInt >= Build.VERSION_CODES.M) {
            decorated?.onReceivedHttpError(view, request, errorResponse) ?: Unit
        }
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) = decorated?.onReceivedLoginRequest(view, realm, account, args) ?: Unit

    /**
     * The wrapped client's call yields Unit, so handler.cancel() runs only when there is no
     * wrapped client, which cancels the load on any SSL error.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
        decorated?.onReceivedSslError(view, handler, error) ?: handler?.cancel() ?: Unit

    @SuppressLint("NewApi")
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean =
        if (sdkInt >= Build.VERSION_CODES.O) {
            decorated?.onRenderProcessGone(view, detail) ?: false
        } else false


    @SuppressLint("NewApi")
    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    ) {
        // Below O_MR1 the callback is not forwarded, and SafeBrowsingResponse is left untouched
        // here.
        if (sdkInt >= Build.VERSION_CODES.O_MR1) {
            decorated?.onSafeBrowsingHit(view, request, threatType, callback) ?: Unit
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) =
        decorated?.onScaleChanged(view, oldScale, newScale) ?: Unit

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) =
        decorated?.onTooManyRedirects(view, cancelMsg, continueMsg) ?: Unit

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) =
        decorated?.onUnhandledKeyEvent(view, event) ?: Unit

    /**
     * Null from here, including when there is no wrapped client, lets the WebView fetch the
     * resource normally.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? =
        decorated?.shouldInterceptRequest(view, url)

    /**
     * False lets the WebView handle the key itself.
     */
    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean =
        decorated?.shouldOverrideKeyEvent(view, event) ?: false

    @SuppressLint("NewApi")
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        if (sdkInt >= Build.VERSION_CODES.N) {
            decorated?.shouldOverrideUrlLoading(view, request) ?: false
        } else false

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? =
        decorated?.shouldInterceptRequest(view, request)

}
