package com.obvador.platform.user.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.repository.UserRepository

/**
 * The stored user of the current country, or a new default user, created and saved, when there is
 * none yet.
 */
class GetUserImpl(
    private val userRepository: UserRepository,
    private val getCountryConfig: GetCountryConfig,
    private val createAndSaveDefaultUser: CreateAndSaveDefaultUser
) : GetUser {

    override fun invoke(): UserId =
        userRepository.findUser(getCountryConfig()) ?: createAndSaveDefaultUser().blockingGet()
}
