package com.obvador.platform.view.webview.layout.webclients

import android.webkit.GeolocationPermissions
import android.webkit.WebView

import androidx.lifecycle.MutableLiveData

internal class LiveDataChromeClient : ChromeClientBase() {

    override val progress = MutableLiveData<Int>()

    override val loading = MutableLiveData(false)

    override val title: MutableLiveData<String> = MutableLiveData()

    override val geolocationRequests: MutableLiveData<Pair<String, GeolocationPermissions.Callback>> = MutableLiveData()

    /**
     * WebView notifying to the app that geolocation is needed.
     *
     * @param origin Web content origin requesting the access to geolocation information
     * @param callback Callback object to call with the result
     */
    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)

        // The callback is sent along with the origin so an observer can grant or deny later.
        // Nothing in this class answers the prompt.
        geolocationRequests.postValue(Pair(origin, callback))
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progress.postValue(newProgress)
        // postValue may merge rapid updates into the latest one. Loading stays true below 100, so
        // 40 gives true and 100 gives false.
        loading.postValue(newProgress < 100)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        this.title.postValue(title)
    }
}
