/*
 * Saves a user under the country config that is read at the moment of the call.
 */
package com.obvador.platform.user.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.repository.UserRepository

class SaveUserInteractorImpl(
    private val userRepository: UserRepository,
    private val getCountryConfig: GetCountryConfig
) : SaveUserInteractor {

    /**
     * The country is read again on every call, so each save goes to the current country.
     */
    override fun execute(user: UserId) = userRepository.saveUser(user, getCountryConfig())
}
