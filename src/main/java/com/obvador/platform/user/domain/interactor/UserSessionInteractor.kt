package com.obvador.platform.user.domain.interactor

/**
 * Tells whether the user is logged in now.
 */
interface UserSessionInteractor {

    operator fun invoke(): Boolean
}
