/*
 * Calls disconnect on any Disconnectable and ignores other values, including null.
 */
package com.quatato.sdk.state

object Disconnector {
  @JvmStatic
  fun disconnect(subscriber: Any?) {
    if (subscriber is Disconnectable) {
      subscriber.disconnect()
    }
  }
}
