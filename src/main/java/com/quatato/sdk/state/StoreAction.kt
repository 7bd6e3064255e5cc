/*
 * Stores.create dispatches InitAction once, right after building the store.
 */
package com.quatato.sdk.state

sealed class StoreAction {
  object InitAction : StoreAction() {
    override fun toString(): String {
      return "Init Store"
    }
  }
}
