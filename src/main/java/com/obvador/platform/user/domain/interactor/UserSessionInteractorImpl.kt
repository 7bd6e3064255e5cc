/*
 * Answers synchronously whether the current country's user is a named user.
 */
package com.obvador.platform.user.domain.interactor

import com.obvador.platform.user.domain.model.UserId

class UserSessionInteractorImpl(
    private val getUser: GetUser
) : UserSessionInteractor {

    override fun invoke(): Boolean = getUser() is UserId.NamedUserId
}
