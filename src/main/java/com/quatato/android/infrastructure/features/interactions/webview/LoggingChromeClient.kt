/*
 * Wraps an existing WebChromeClient so JavaScript console messages go to the SDK debug log, while
 * every callback is still forwarded with its own arguments. When no client is wrapped (decorated
 * is null), void callbacks do nothing and getter-style ones return null. Boolean callbacks return
 * false, which the WebView API treats as not handled, so the WebView keeps its own default
 * behaviour. Logging happens only in the two onConsoleMessage overloads; the other overrides only
 * forward.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import com.quatato.ServiceLocator
import com.quatato.sdk.logging.Logger

internal class LoggingChromeClient(
    private val decorated: WebChromeClient?,
    private val logger: Logger,
) : WebChromeClient() {

    /**
     * Takes the logger from ServiceLocator, for callers that have only the client to wrap.
     */
    constructor(decorated: WebChromeClient?) : this(decorated, ServiceLocator.getLogger())

    override fun getDefaultVideoPoster(): Bitmap? {
        return decorated?.defaultVideoPoster
    }

    override fun getVideoLoadingProgressView(): View? {
        return decorated?.videoLoadingProgressView
    }

    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
        // The elvis to Unit lets each void override be one return expression; with no wrapped
        // client the call simply returns.
        return decorated?.getVisitedHistory(callback) ?: Unit
    }

    override fun onCloseWindow(window: WebView?) {
        return decorated?.onCloseWindow(window) ?: Unit
    }

    override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
        // Logged before forwarding, so the message is recorded even with no wrapped client;
        // lineNumber and sourceID reach only the wrapped client.
        logger.debug { "JS Console Message: $message" }
        return decorated?.onConsoleMessage(message, lineNumber, sourceID) ?: Unit
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // With no wrapped client, false means no new window is created for the request and
        // resultMsg is left unused.
        return decorated?.onCreateWindow(view, isDialog, isUserGesture, resultMsg) ?: false
    }

    override fun onExceededDatabaseQuota(
        url: String?,
        databaseIdentifier: String?,
        quota: Long,
        estimatedDatabaseSize: Long,
        totalQuotaUsed: Long,
        quotaUpdater: WebStorage.QuotaUpdater?,
    ) {
        // The quotaUpdater is passed through untouched; with no wrapped client this class never
        // calls it.
        return decorated?.onExceededDatabaseQuota(
            url,
            databaseIdentifier,
            quota,
            estimatedDatabaseSize,
            totalQuotaUsed,
            quotaUpdater,
        ) ?: Unit
    }

    override fun onGeolocationPermissionsHidePrompt() {
        return decorated?.onGeolocationPermissionsHidePrompt() ?: Unit
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        return decorated?.onGeolocationPermissionsShowPrompt(origin, callback) ?: Unit
    }

    override fun onHideCustomView() {
        return decorated?.onHideCustomView() ?: Unit
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        // False with no wrapped client reports the alert as unhandled, so the WebView shows its
        // own dialog; the same holds for the confirm, before-unload and prompt callbacks below.
        return decorated?.onJsAlert(view, url, message, result) ?: false
    }

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        return decorated?.onJsBeforeUnload(view, url, message, result) ?: false
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        return decorated?.onJsConfirm(view, url, message, result) ?: false
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?,
    ): Boolean {
        return decorated?.onJsPrompt(view, url, message, defaultValue, result) ?: false
    }

    override fun onJsTimeout(): Boolean {
        return decorated?.onJsTimeout() ?: false
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // With no wrapped client the request is neither granted nor denied here.
        return decorated?.onPermissionRequest(request) ?: Unit
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        return decorated?.onPermissionRequestCanceled(request) ?: Unit
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        return decorated?.onProgressChanged(view, newProgress) ?: Unit
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        return decorated?.onReceivedIcon(view, icon) ?: Unit
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        return decorated?.onReceivedTitle(view, title) ?: Unit
    }

    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        return decorated?.onReceivedTouchIconUrl(view, url, precomposed) ?: Unit
    }

    override fun onRequestFocus(view: WebView?) {
        return decorated?.onRequestFocus(view) ?: Unit
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        return decorated?.onShowCustomView(view, callback) ?: Unit
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // False tells the WebView no chooser was shown; a true result from the wrapped client
        // leaves filePathCallback for that client to complete.
        return decorated?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
    }

    /**
     * Deprecated overload that takes the requested orientation; forwarded as it is.
     */
    @Suppress("DEPRECATION")
    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
        return decorated?.onShowCustomView(view, requestedOrientation, callback) ?: Unit
    }

    override fun onConsoleMessage(cm: ConsoleMessage?): Boolean {
        // A null cm is logged as the text null, because of the safe call.
        logger.debug { "JS Console Message: ${cm?.message()}" }
        // False leaves the message unhandled by this client, whatever was logged above.
        return decorated?.onConsoleMessage(cm) ?: false
    }
}
