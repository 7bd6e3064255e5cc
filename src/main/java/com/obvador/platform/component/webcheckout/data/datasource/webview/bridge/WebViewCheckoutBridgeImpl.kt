/*
 * Receives JSON messages from the WebView's JavaScript through postMessage and fans them out by
 * event name to separate RxJava streams: pings, a completed order, errors, close requests, and
 * everything else as custom events. Every stream except the order is a PublishSubject exposed
 * through hide(). Subscribers therefore see only events that arrive after they subscribe, and they
 * cannot push events themselves. The order is a Single whose emitter is captured on subscription,
 * so getOrder() must be subscribed before a paymentcompleted message arrives.
 */
package com.obvador.platform.component.webcheckout.data.datasource.webview.bridge

import android.webkit.JavascriptInterface
import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewData
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewEvent
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewOrder
import com.obvador.platform.poqresult.PoqError
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import java.util.Locale

internal class WebViewCheckoutBridgeImpl(
    private val jsonDeserializer: JsonDeserializer,
    private val customEventMapper: Mapper<Any, WebViewEvent>
) : WebViewCheckoutBridge {

    private val pingSubject = PublishSubject.create<Unit>()
    private val pingObservable: Observable<Unit> = pingSubject.hide()
    override fun getPings(): Observable<Unit> = pingObservable

    /**
     * Assigned inside the Single.create callback, which runs on each subscription; a later
     * subscription replaces it, so only the latest subscriber of getOrder() receives the order.
     */
    private lateinit var singleEmitter: SingleEmitter<WebViewOrder>
    private val orderSingle: Single<WebViewOrder> = Single.create<WebViewOrder> { singleEmitter = it }
    override fun getOrder(): Single<WebViewOrder> = orderSingle

    private val errorSubject = PublishSubject.create<PoqError>()
    private val errorObservable: Observable<PoqError> = errorSubject.hide()
    override fun getError(): Observable<PoqError> = errorObservable

    private val closeWebViewSubject = PublishSubject.create<Unit>()
    private val closeWebViewObservable: Observable<Unit> = closeWebViewSubject.hide()
    override fun getCloseWebView(): Observable<Unit> = closeWebViewObservable

    private val customEventSubject = PublishSubject.create<Any>()
    private val customEventObservable: Observable<Any> = customEventSubject.hide()
    override fun getCustomEvents(): Observable<Any> = customEventObservable

    @JavascriptInterface
    override fun postMessage(event: String) {
        val eventData = jsonDeserializer.deserialize(event, WebViewEvent::class.java)

        // Names are lowercased with Locale.ROOT so matching ignores case without locale-specific
        // rules; for example "PaymentCompleted" matches paymentcompleted. A message that
        // deserializes to null falls to else and emits nothing, while a non-null event with an
        // unrecognised or null name is mapped and sent as a custom event.
        when (eventData?.name?.toLowerCase(Locale.ROOT)) {
            WEBVIEW_EVENT_PING -> pingSubject.onNext(Unit)
            WEBVIEW_EVENT_PAYMENT_COMPLETED -> emitOrder(eventData?.data)
            WEBVIEW_EVENT_ERROR -> emitError(eventData?.data)
            WEBVIEW_EVENT_CLOSE_WEBVIEW -> closeWebViewSubject.onNext(Unit)
            else -> eventData?.let { customEventSubject.onNext(customEventMapper.map(it)) }
        }
    }

    private fun emitOrder(data: WebViewData?) {
        // Nothing is emitted when data or its order is null.
        data?.order?.let { singleEmitter.onSuccess(it) }
    }

    private fun emitError(data: WebViewData?) {
        // Only a non-null errorMessage becomes a PoqError.Message; otherwise the error event is
        // dropped.
        data?.errorMessage
            ?.let { errorMessage -> errorSubject.onNext(PoqError.Message(errorMessage)) }
    }

    private companion object {
        private const val WEBVIEW_EVENT_PING = "ping"
        private const val WEBVIEW_EVENT_PAYMENT_COMPLETED = "paymentcompleted"
        private const val WEBVIEW_EVENT_ERROR = "error"
        private const val WEBVIEW_EVENT_CLOSE_WEBVIEW = "closewebview"
    }
}
