package com.obvador.app.client.data.repository

import com.obvador.app.client.domain.model.PdpWebEvent
import com.obvador.app.client.domain.repository.CheckoutRepository
import com.obvador.app.client.domain.webcheckout.model.ExitWebViewEvent
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import io.reactivex.Observable

public class WebCheckoutEventRepository(
    private val javascriptBridgeInterface: WebViewCheckoutBridge
) : CheckoutRepository {

    /**
     * [Observable] that emits a [PdpWebEvent] for every ping and every custom event of [javascriptBridgeInterface]
     */
    override fun observePdpEvents(): Observable<PdpWebEvent> {
        /**
         * Map a ping of the bridge to [PdpWebEvent.Ping].
         */
        val ToPdpWebEventMapper = { _: Unit -> PdpWebEvent.Ping as PdpWebEvent }
        // The cast in the ping mapper widens each ping to PdpWebEvent so both streams share one
        // type. Events interleave in arrival order, and an error from either stream ends the
        // merged one.
        return javascriptBridgeInterface.getPings().map(ToPdpWebEventMapper).mergeWith(
            javascriptBridgeInterface.getCustomEvents().map { event -> handlePdpWebViewEvent(event) }
        )
    }

    //An exit event with the code 200 is a success. Otherwise we consider cancellation.
    private fun handlePdpWebViewEvent(customEvent: Any): PdpWebEvent {
        // Events that are not ExitWebViewEvent also map to Cancelled instead of being dropped.
        return if (customEvent is ExitWebViewEvent) {
            if (customEvent.errorCode == 200) PdpWebEvent.Success
            else PdpWebEvent.Cancelled
        } else PdpWebEvent.Cancelled
    }

    private companion object
}
