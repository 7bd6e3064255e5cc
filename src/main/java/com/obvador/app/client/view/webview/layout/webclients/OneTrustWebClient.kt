/*
 * Web view client that runs an optional consent script on the page and reports page and error
 * events through LiveData. The script is evaluated when a page starts, when it finishes, and
 * before each URL override decision. Finished page URLs go to pageUrl, general load errors go to
 * errors, and SSL errors go to sslErrors as readable messages. A listener set through
 * setUrlOverrideListener can take over URL loading decisions from the base class.
 */
package com.obvador.app.client.view.webview.layout.webclients

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.webview.layout.webclients.WebViewClientBase
import com.store.liverpoolfc.R

/**
 * WebViewClient with OneTrust functionality.
 */
class OneTrustWebClient(private val oneTrustConsent: String?) : WebViewClientBase() {

    /**
     * Kept private and exposed only through the errors getter, so outside code can observe it but
     * cannot replace it.
     */
    private val genericErrors: SingleEventLiveData<PoqError> = SingleEventLiveData()
    override val sslErrors: SingleEventLiveData<PoqError> = SingleEventLiveData()
    override val pageUrl: MutableLiveData<String> = MutableLiveData()
    /**
     * When null, URL override decisions fall back to the base class.
     */
    private var urlOverrideHandler: ((String) -> Boolean)? = null

    /**
     * Maps the SSL error's primary code to a localized message, and any code not listed gets the
     * generic unknown-error string.
     */
    private fun sslErrorMessage(view: WebView, error: SslError) = when (error.primaryError) {
        SslError.SSL_NOTYETVALID -> view.resources.getString(R.string.ssl_error_not_yet_valid)
        SslError.SSL_EXPIRED -> view.resources.getString(R.string.ssl_error_expired)
        SslError.SSL_IDMISMATCH -> view.resources.getString(R.string.ssl_error_id_mismatch)
        SslError.SSL_UNTRUSTED -> view.resources.getString(R.string.ssl_error_untrusted)
        SslError.SSL_DATE_INVALID -> view.resources.getString(R.string.ssl_error_date_invalid)
        SslError.SSL_INVALID -> view.resources.getString(R.string.ssl_error_invalid)
        else -> view.resources.getString(R.string.ssl_error_unknown)
    }

    private fun injectJavascript(view: WebView) {
        // With no consent script, injection silently does nothing.
        val script = oneTrustConsent ?: return
        view.evaluateJavascript("javascript:$script", null)
    }

    override fun setUrlOverrideListener(function: ((String) -> Boolean)?) {
        this.urlOverrideHandler = function
    }

    override val errors: SingleEventLiveData<PoqError>
        get() = genericErrors

    override fun onPageStarted(view: WebView, url: String?, icon: Bitmap?) {
        // Injects before the page's own scripts run and again on finish, since the page may not
        // yet be ready for the script at start.
        injectJavascript(view)
        super.onPageStarted(view, url, icon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        injectJavascript(view)
        super.onPageFinished(view, url)
        // Publishes the URL only after the base class has handled the finished page.
        pageUrl.setValue(url)
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        // Only the description is forwarded, so the error code and failing URL are dropped.
        genericErrors.setValue(PoqError.Message(description))
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The base class handles the SSL handler first; observers are then told the reason.
        super.onReceivedSslError(view, handler, error)
        sslErrors.setValue(PoqError.Message(sslErrorMessage(view, error)))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        injectJavascript(view)
        val handler = urlOverrideHandler
        return if (handler != null) {
            // A true result from the listener stops the web view from loading the URL itself, and
            // false lets it load.
            handler(request.url.toString())
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    private companion object
}
