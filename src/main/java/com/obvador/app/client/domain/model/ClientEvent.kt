package com.obvador.app.client.domain.model

/**
 * The events that the app's screens send one another through the EventBus.
 */
sealed class ClientEvent {

    /**
     * A web screen closed: the product page that waits for it fetches its product again.
     */
    object ProductFetchSuccess : ClientEvent()
}
