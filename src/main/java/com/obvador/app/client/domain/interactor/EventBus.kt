/*
 * Broadcasts client events to every collector of eventFlow through a shared flow.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.ClientEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventBus {
    private val events = MutableSharedFlow<ClientEvent>(extraBufferCapacity = 1)

    val eventFlow: Flow<ClientEvent> = events.asSharedFlow()

    fun emit(event: ClientEvent) {
        // Never suspends. With no replay, events emitted while no one collects are lost, and
        // events that overflow the single buffer slot are dropped.
        events.tryEmit(event)
    }
}
