package com.quatato.sdk.state

fun interface ActionDispatcher {
  /**
   * Returns a value; the base store returns the given action itself.
   */
  fun dispatch(action: Any): Any

  /** Dispatches the action, so a dispatcher can be called as a function. */
  operator fun invoke(action: Any): Any = dispatch(action)
}
