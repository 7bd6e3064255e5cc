/*
 * Builds FeatureConfigRepositoryImpl and exposes it as the domain-level FeatureConfigRepository.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.repository.FeatureConfigRepositoryImpl
import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for a [FeatureConfigRepositoryImpl].
 *
 */
internal object PreferencesRepositoryDefinition : Function2<Scope, ParametersHolder, FeatureConfigRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeatureConfigRepository {
        // The storage is resolved by parameter type, so this class sits on top of whichever source
        // is bound to that type.
        return FeatureConfigRepositoryImpl(
            featureConfigStorage = scope.get()
        )
    }
}
