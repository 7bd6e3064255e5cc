package com.quatato.sdk.state

internal interface Store<S : Any> : ActionDispatcher {
  fun getState(): S
  fun subscribe(subscriber: Subscriber<S>): Unsubscriber

  fun interface Subscriber<T> {
    operator fun invoke(newState: T)
  }

  /**
   * Removes one registration; running it while a reduce is in progress is rejected.
   */
  fun interface Unsubscriber {
    operator fun invoke()
  }
}
