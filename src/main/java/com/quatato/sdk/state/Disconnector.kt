package com.quatato.sdk.state

internal object Disconnector {
  /**
   * Any other value, including null, is ignored without error.
   */
  fun disconnect(subscriber: Any?) {
    if (subscriber is Disconnectable) {
      subscriber.disconnect()
    }
  }
}
