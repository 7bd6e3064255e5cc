/*
 * Builds the data.preferences FeatureConfigRepository and exposes it as FeatureConfigSource.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.preferences.FeatureConfigRepository
import com.obvador.app.platform.data.storage.FeatureConfigSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for a [FeatureConfigRepository].
 *
 */
internal object PreferencesDataSourceDefinition : Function2<Scope, ParametersHolder, FeatureConfigSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeatureConfigSource {
        // cloudConfigStorage is resolved by type, while featureConfigStorageMapper needs the
        // qualifier from getFeatureConfigMapperName() to match its registration.
        return FeatureConfigRepository(
            cloudConfigStorage = scope.get(),
            featureConfigStorageMapper = scope.get(named(getFeatureConfigMapperName()))
        )
    }
}
