/*
 * Returns the email of the user fetched from GetUser on each call as the identifier.
 */
package com.obvador.app.platform.domain.interactor.login

import com.obvador.platform.user.domain.interactor.GetUser

import javax.inject.Inject

class UserProfileIdProvider @Inject constructor(private val getUser: GetUser) : UserIdProvider {

    override fun execute(): String {
        return getUser().email
    }
}
