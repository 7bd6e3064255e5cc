package com.quatato.sdk.state

fun interface ActionDispatcher {
  /**
   * Returns a value; the base store returns the given action itself.
   */
  fun dispatch(action: Any): Any
}
