/*
 * Koin definition function that wraps the CountryConfigRepository from the scope in a
 * CountryConfigGetter, offered as the GetCountryConfig that AuthenticationInteractorFactory and
 * SessionInteractorFactory look up.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.countryconfig.CountryConfigGetter
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountryConfigInteractorFactory :
    (Scope, ParametersHolder) -> GetCountryConfig {
    /**
     * Parameters are ignored; a new getter is built on each invoke.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CountryConfigGetter(scope.get<CountryConfigRepository>())
}
