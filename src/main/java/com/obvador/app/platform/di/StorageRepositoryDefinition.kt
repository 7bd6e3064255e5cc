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
        // storage and memoryStorage are both resolved by type alone. Each receives whichever
        // binding matches its parameter type.
        return CountryConfigRepositoryImpl(
            storage = p1.get(),
            memoryStorage = p1.get()
        )
    }
}
