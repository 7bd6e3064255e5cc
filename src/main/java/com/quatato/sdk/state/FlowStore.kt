package com.quatato.sdk.state

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * getStateEvents emits each state; getStateFlow holds only the latest distinct one.
 */
interface FlowStore<S : Any> : Store<S> {
  fun getStateEvents(): SharedFlow<S>

  fun getStateFlow(): StateFlow<S>
}

/**
 * Every state the store takes, as a flow.
 */
val <S : Any> FlowStore<S>.stateEvents: SharedFlow<S>
  get() = getStateEvents()

/**
 * The current state, as a flow.
 */
val <S : Any> FlowStore<S>.stateFlow: StateFlow<S>
  get() = getStateFlow()
