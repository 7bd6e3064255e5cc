package com.obvador.app.client.data.repository

import com.obvador.app.client.domain.model.WebAccountEvent
import com.obvador.app.client.domain.repository.WebAccountEventRepository
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import io.reactivex.Observable

class WebAccountEventRepositoryImpl(
    private val javascriptBridgeInterface: WebViewCheckoutBridge
) : WebAccountEventRepository {

    /**
     * Every bridge ping becomes Continue and each custom event becomes Registered or Finish; both streams
     * are merged in arrival order.
     */
    override fun observeEvents(): Observable<WebAccountEvent> =
        javascriptBridgeInterface.getPings()
            .map { WebAccountEvent.Continue as WebAccountEvent }
            .mergeWith(
                javascriptBridgeInterface.getCustomEvents().map {
                    it.toString().toWebAccountEvent()
                }
            )

    /**
     * Only an empty string maps to Finish; any other text, even whitespace, is wrapped as Registered.
     */
    private fun String.toWebAccountEvent(): WebAccountEvent = if (this.isEmpty()) {
        WebAccountEvent.Finish
    } else {
        WebAccountEvent.Registered(this)
    }
}
