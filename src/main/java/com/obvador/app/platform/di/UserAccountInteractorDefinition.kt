/*
 * Supplies SaveUserInteractor to Koin as a SaveUserInteractorImpl built from the scope's
 * UserRepository and GetCountryConfig.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.interactor.SaveUserInteractorImpl
import com.obvador.platform.user.domain.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserAccountInteractorDefinition : (Scope, ParametersHolder) -> SaveUserInteractor {
    /**
     * UserInteractorDefinition resolves SaveUserInteractor to build CreateAndSaveDefaultUser. That
     * chain therefore needs both UserRepository and GetCountryConfig to be registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveUserInteractor = SaveUserInteractorImpl(
        scope.get<UserRepository>(),
        scope.get<GetCountryConfig>()
    )
}
