/*
 * Wraps a Store and republishes its states as flows: stateEvents replays the last replay states to
 * new collectors, while stateFlow holds only the latest. Both start from the wrapped store's
 * current state, and a subscription made at construction feeds every later notification into them.
 * Dispatch, subscribe and getState go straight to the wrapped store.
 */
package com.quatato.sdk.state

import com.quatato.sdk.logging.Logger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class FlowStoreImpl<S : Any> @JvmOverloads constructor(
    private val store: Store<S>,
    private val throwErrors: Boolean = false,
    private val logger: Logger = Logger.NOOP,
    replay: Int = 1,
    extraBufferCapacity: Int = Int.MAX_VALUE,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : FlowStore<S> {
  private val stateEvents = MutableSharedFlow<S>(replay, extraBufferCapacity, onBufferOverflow)
  private val stateFlow = MutableStateFlow(store.getState())

  init {
    stateEvents.tryEmit(store.getState())
    try {
      store.subscribe { emitState(it) }
    } catch (e: Throwable) {
      if (throwErrors) throw e
      logger.error(e)
    }
  }

  private fun emitState(newState: S) {
    try {
      // If the buffer is full, tryEmit returns false and stateEvents misses this state, though
      // stateFlow still takes it.
      stateEvents.tryEmit(newState)
      stateFlow.value = newState
    } catch (e: Exception) {
      if (throwErrors) throw e
      logger.error(e)
    }
  }

  override fun subscribe(subscriber: Store.Subscriber<S>): Store.Unsubscriber =
      store.subscribe(subscriber)

  override fun dispatch(action: Any): Any =
      store.dispatch(action)

  override fun getStateEvents(): SharedFlow<S> =
      stateEvents

  override fun getStateFlow(): StateFlow<S> =
      stateFlow

  override fun getState(): S =
      store.getState()
}
