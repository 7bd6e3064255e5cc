/*
 * Contract that returns the current user's identifier as a String.
 */
package com.obvador.app.platform.domain.interactor.login

interface UserIdProvider {

    fun execute(): String
}
