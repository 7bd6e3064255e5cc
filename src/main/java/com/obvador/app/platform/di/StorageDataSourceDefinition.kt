package com.obvador.app.platform.di

import com.obvador.app.platform.data.preferences.UiConfigRepository
import com.obvador.app.platform.data.storage.LocalStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for a [UiConfigRepository].
 *
 */
internal object StorageDataSourceDefinition : Function2<Scope, ParametersHolder, LocalStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStorage {
        // cloudConfigStorage is resolved by type. uiConfigStorageMapper needs the qualifier from
        // getUiConfigMapperName, matching its registration name.
        return UiConfigRepository(
            cloudConfigStorage = scope.get(),
            uiConfigStorageMapper = scope.get(named(getUiConfigMapperName()))
        )
    }
}
