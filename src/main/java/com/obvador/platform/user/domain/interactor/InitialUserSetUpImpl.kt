/*
 * Makes sure the current country has a stored user by looking it up when the Completable is
 * subscribed, and creates and saves a default user only when none is found.
 */
package com.obvador.platform.user.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.user.domain.repository.UserRepository
import io.reactivex.Completable

/**
 * Creates and saves the default user when the current country has none.
 */
class InitialUserSetUpImpl(
    private val userRepository: UserRepository,
    private val createAndSaveDefaultUser: CreateAndSaveDefaultUser,
    private val getCountryConfig: GetCountryConfig
) : InitialUserSetUp {

    /**
     * Deferred so the lookup runs at each subscription, not when invoke is called.
     */
    override fun invoke(): Completable = Completable.defer {
        if (userRepository.findUser(getCountryConfig()) == null) {
            // ignoreElement keeps only the creation's completion or error.
            createAndSaveDefaultUser().ignoreElement()
        } else {
            Completable.complete()
        }
    }
}
