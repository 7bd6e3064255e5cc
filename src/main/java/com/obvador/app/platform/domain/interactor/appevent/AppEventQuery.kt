/*
 * A contract for a query that reports, as a Boolean, whether an app event is present.
 */
package com.obvador.app.platform.domain.interactor.appevent

interface AppEventQuery {
    fun execute(): Boolean
}
