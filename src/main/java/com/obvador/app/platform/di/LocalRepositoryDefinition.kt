/*
 * Builds a UiConfigRepositoryImpl over the UI config storage taken from the scope by type.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.repository.UiConfigRepositoryImpl
import com.obvador.app.platform.domain.repository.CatalogRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for a [UiConfigRepositoryImpl].
 *
 */
internal object LocalRepositoryDefinition : Function2<Scope, ParametersHolder, CatalogRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogRepository {
        // The instance is returned as CatalogRepository, so it is only found under that type, not
        // under UiConfigRepositoryImpl.
        return UiConfigRepositoryImpl(
            uiConfigStorage = scope.get()
        )
    }
}
