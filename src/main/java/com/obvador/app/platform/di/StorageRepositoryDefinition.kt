package com.obvador.app.platform.di

import com.obvador.app.platform.data.repository.CountryConfigRepositoryImpl
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for business logic repository.
 *
 */
internal object StorageRepositoryDefinition : Function2<Scope, ParametersHolder, CountryConfigRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountryConfigRepository {
        // countryConfigStorage and countryConfigMemory are both resolved by type alone. Each receives whichever
        // binding matches its parameter type.
        return CountryConfigRepositoryImpl(
            countryConfigStorage = scope.get(),
            countryConfigMemory = scope.get()
        )
    }
}
