/*
 * Koin definition function that builds UserInteractorImpl from the scope's UserRepository and
 * ObserveCountryConfig and returns it as the UserInteractor that SessionInteractorFactory looks
 * up.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.platform.user.domain.interactor.UserInteractor
import com.obvador.platform.user.domain.interactor.UserInteractorImpl
import com.obvador.platform.user.domain.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserInteractorSingle :
    (Scope, ParametersHolder) -> UserInteractor {
    /**
     * Both lookups run inside invoke, so the repository and the country config observer must be
     * registered before this is resolved; a missing definition makes get throw, and parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInteractor {
        return UserInteractorImpl(
            userRepository = scope.get<UserRepository>(),
            observeCountryConfig = scope.get<ObserveCountryConfig>()
        )
    }
}
