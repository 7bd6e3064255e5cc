/*
 * Streams the user stored for the current country and switches to the new country's user whenever
 * the country config changes.
 */
package com.obvador.platform.user.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.repository.UserRepository
import io.reactivex.Observable

/**
 * Follows the current country, and the user stored for it.
 */
class UserInteractorImpl(
    private val userRepository: UserRepository,
    private val observeCountryConfig: ObserveCountryConfig
) : UserInteractor {

    /**
     * switchMap drops the previous country's user stream on each new config, and ofType passes
     * only UserId values.
     */
    override fun invoke(): Observable<UserId> =
        observeCountryConfig().switchMap { userRepository.observeUser(it) }.ofType(UserId::class.java)
}
