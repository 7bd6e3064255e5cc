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
    override fun invoke(p1: Scope, p2: ParametersHolder): CountryConfigRepository {
        // countryConfigStorage and countryConfigMemory are both resolved by type alone. Each receives whichever
        // binding matches its parameter type.
        return CountryConfigRepositoryImpl(
            countryConfigStorage = p1.get(),
            countryConfigMemory = p1.get()
        )
    }
}
