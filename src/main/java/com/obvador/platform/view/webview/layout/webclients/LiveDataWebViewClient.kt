/*
 * Turns WebView navigation callbacks into observable values. Finished page URLs go to pageUrl and
 * load failures go to errors. SSL failures are mapped by their primary error code to a localized
 * message posted on sslErrors. Whether a URL loads is decided by an optional listener; when no
 * listener is set, the default WebViewClient behaviour applies.
 */
package com.obvador.platform.view.webview.layout.webclients

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.lifecycle.MutableLiveData

import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.webview.R

/**
 * A [WebViewClient] that exposes [LiveData]s and a single listener, for easy management by clients.
 */
internal class LiveDataWebViewClient : WebViewClientBase() {

    private var urlOverrideListener: ((String) -> Boolean)? = null

    override val pageUrl = MutableLiveData<String>()

    override val errors: SingleEventLiveData<PoqError> = SingleEventLiveData()

    override val sslErrors: SingleEventLiveData<PoqError> = SingleEventLiveData()

    override fun setUrlOverrideListener(listener: ((String) -> Boolean)?) {
        urlOverrideListener = listener
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageUrl.postValue(url)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // Only the description is kept; the error code and failing URL are not passed on.
        errors.postValue(PoqError.Message(description))
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The default WebViewClient implementation cancels the load, so the page is not shown and
        // only a message is reported.
        super.onReceivedSslError(view, handler, error)

        // For example, SSL_EXPIRED selects ssl_error_expired, and any code not listed falls back
        // to ssl_error_unknown.
        val errorMessage = when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> view.resources.getString(R.string.ssl_error_not_yet_valid)
            SslError.SSL_EXPIRED -> view.resources.getString(R.string.ssl_error_expired)
            SslError.SSL_IDMISMATCH -> view.resources.getString(R.string.ssl_error_id_mismatch)
            SslError.SSL_UNTRUSTED -> view.resources.getString(R.string.ssl_error_untrusted)
            SslError.SSL_DATE_INVALID -> view.resources.getString(R.string.ssl_error_date_invalid)
            SslError.SSL_INVALID -> view.resources.getString(R.string.ssl_error_invalid)
            else -> view.resources.getString(R.string.ssl_error_unknown)
        }
        sslErrors.postValue(PoqError.Message(errorMessage))
    }

    /**
     * If the listener returns true, the WebView does not load the URL itself. If it returns false,
     * loading goes ahead. A null listener defers to the superclass.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        urlOverrideListener?.invoke(request.url.toString()) ?: super.shouldOverrideUrlLoading(view, request)
}
