/*
 * Holds a single connected flag, which is false unless given.
 */
package com.obvador.app.platform.domain.models

data class ConnectionInfo(
    val connected: Boolean = false
) {
    companion object
}
