package com.quatato.sdk.state

internal interface ActionDispatcher {
  /**
   * Returns a value; the base store returns the given action itself.
   */
  fun dispatch(action: Any): Any
}
