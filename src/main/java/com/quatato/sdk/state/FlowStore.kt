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
