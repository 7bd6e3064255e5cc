/*
 * Declares a WebChromeClient whose subclasses report page progress, loading state, title and
 * geolocation prompts through read-only LiveData.
 */
package com.obvador.platform.view.webview.layout.webclients

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

import androidx.lifecycle.LiveData

/**
 * Base class for [WebChromeClient] with [LiveData]s exposed.
 */
abstract class ChromeClientBase : WebChromeClient() {

    abstract val progress: LiveData<Int>

    /**
     * In LiveDataChromeClient this starts false and is true while progress is below 100.
     */
    abstract val loading: LiveData<Boolean>

    abstract val title: LiveData<String>

    abstract val geolocationRequests: LiveData<Pair<String, GeolocationPermissions.Callback>>
}
