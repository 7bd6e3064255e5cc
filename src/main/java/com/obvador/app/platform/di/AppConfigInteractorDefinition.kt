/*
 * Supplies CountryConfigInteractor to Koin as a new CountryConfigProvider backed by the
 * CountryConfigRepository resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.config.CountryConfigInteractor
import com.obvador.app.platform.domain.interactor.config.CountryConfigProvider
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppConfigInteractorDefinition : (Scope, ParametersHolder) -> CountryConfigInteractor {
    /**
     * Parameters are unused. Koin resolution fails here if no CountryConfigRepository is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountryConfigInteractor =
        CountryConfigProvider(scope.get<CountryConfigRepository>())
}
