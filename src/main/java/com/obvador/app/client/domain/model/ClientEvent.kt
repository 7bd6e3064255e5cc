package com.obvador.app.client.domain.model

/**
 * An event the app's screens send each other through the [com.obvador.app.client.domain.interactor.EventBus].
 */
sealed class ClientEvent {
    object ProductFetchSuccess : ClientEvent()
}
