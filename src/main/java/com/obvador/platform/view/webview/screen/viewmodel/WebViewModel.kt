package com.obvador.platform.view.webview.screen.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.webview.layout.model.WebSettings

/**
 * The state of a web screen: the page to load with its cookies and injected sources, loading and
 * errors.
 */
interface WebViewModel {

    fun getLoading(): LiveData<Boolean>

    fun getError(): LiveData<PoqError>

    fun getLayoutState(): LiveData<WebSettings>

    fun showLayout(url: String, title: String?)

    fun isInitialized(): Boolean
}
