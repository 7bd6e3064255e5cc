/*
 * Contract for components that begin their work when init is called.
 */
package com.obvador.app.platform.airship

internal interface Startable {

    fun init()
}
