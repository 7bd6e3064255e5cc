package com.obvador.platform.component.webcheckout.data.datasource.webview.bridge

import android.webkit.JavascriptInterface
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewOrder
import com.obvador.platform.poqresult.PoqError
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface for managing the creation of a web view order using bridge methods.
 */
interface WebViewCheckoutBridge {

    /**
     * A Javascript interface method used by the WebView to indicate all actions to the native app
     */
    @JavascriptInterface
    fun postMessage(event: String)

    /**
     * Observes the different kind of errors defined for WebView implementation in the library
     * @return [Observable] with a type of [PoqError] for each error message receiver from the WebView
     */
    fun getError(): Observable<PoqError>

    /**
     * A [Single]-typed stream of the created-order-response when the purchase was successful
     */
    fun getOrder(): Single<WebViewOrder>

    /**
     * Observes the success ping to the bridge, so the WebView can notify of a valid connection
     * @return [Observable] for each ping received by the WebView on a successful connection
     */
    fun getPings(): Observable<Unit>

    /**
     * Observes close action from webview.
     * @return [Observable] for each close action call
     */
    fun getCloseWebView(): Observable<Unit>

    /**
     * Observes a custom event sent from WebView.
     * @return [Observable] for each custom event received
     */
    fun getCustomEvents(): Observable<Any>
}
