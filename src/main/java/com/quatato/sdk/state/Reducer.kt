/*
 * Computes the next state from the current state and an action.
 */
package com.quatato.sdk.state

fun interface Reducer<S : Any> {
  operator fun invoke(state: S, action: Any): S
}
