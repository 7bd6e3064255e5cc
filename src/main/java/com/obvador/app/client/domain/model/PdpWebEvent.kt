package com.obvador.app.client.domain.model

/**
 * An event the product page's web view sends through the web checkout bridge.
 */
sealed class PdpWebEvent {
    object Ping : PdpWebEvent()
    object Success : PdpWebEvent()
    object Cancelled : PdpWebEvent()
}
