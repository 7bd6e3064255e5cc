/*
 * A contract for a command that performs an app event action and returns nothing.
 */
package com.obvador.app.platform.domain.interactor.appevent

interface AppEventCommand {
    fun execute()
}
