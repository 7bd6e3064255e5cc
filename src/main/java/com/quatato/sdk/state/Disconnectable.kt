/*
 * Marks an object that Disconnector can tell to disconnect.
 */
package com.quatato.sdk.state

interface Disconnectable {
  fun disconnect()
}
