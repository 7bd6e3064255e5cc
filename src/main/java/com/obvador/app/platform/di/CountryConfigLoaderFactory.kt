/*
 * Koin definition function that wraps the CountryConfigRepository from the scope in a
 * CountryConfigObserver, offered as the ObserveCountryConfig that UserInteractorSingle looks up.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.countryconfig.CountryConfigObserver
import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountryConfigLoaderFactory :
    (Scope, ParametersHolder) -> ObserveCountryConfig {
    /**
     * Uses the same repository type as CountryConfigInteractorFactory; whether both receive one
     * shared instance depends on how the repository is registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CountryConfigObserver(scope.get<CountryConfigRepository>())
}
