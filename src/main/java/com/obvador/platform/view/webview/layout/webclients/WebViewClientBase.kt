package com.obvador.platform.view.webview.layout.webclients

import android.webkit.WebViewClient

import androidx.lifecycle.LiveData

import com.obvador.platform.poqresult.PoqError

/**
 * Base class for [WebViewClient] with [LiveData]s exposed,
 * and a single listener for overriding url loading.
 */
abstract class WebViewClientBase : WebViewClient() {

    /**
     * Exposed to get the [pageUrl] that was loaded on the app.
     */
    abstract val pageUrl: LiveData<String>

    /**
     * Exposed to subscribe for errors.
     */
    abstract val errors: LiveData<PoqError>

    /**
     * Kept apart from [errors] so certificate failures can be observed on their own, each carrying
     * a message for the primary SSL error.
     */
    abstract val sslErrors: LiveData<PoqError>

    /**
     * Sets the [Boolean] listener, where the result decides if we should load the given [String] or not.
     */
    abstract fun setUrlOverrideListener(listener: ((String) -> Boolean)?)
}
