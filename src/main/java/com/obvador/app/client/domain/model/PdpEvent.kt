package com.obvador.app.client.domain.model

/**
 * What the product page does on an event of its web view.
 */
sealed class PdpEvent {
    object Error : PdpEvent()
    object Navigation : PdpEvent()
    object Back : PdpEvent()
}
