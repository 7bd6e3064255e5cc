/*
 * Holds state of type S and reports each new state to subscribers until their Unsubscriber is
 * called.
 */
package com.quatato.sdk.state

interface Store<S : Any> : ActionDispatcher {
  fun getState(): S
  fun subscribe(subscriber: Subscriber<S>): Unsubscriber

  fun interface Subscriber<T> {
    operator fun invoke(newState: T)
  }

  fun interface Unsubscriber {
    operator fun invoke()
  }
}

/**
 * The current state, read as a property.
 */
val <S : Any> Store<S>.state: S
  get() = getState()
