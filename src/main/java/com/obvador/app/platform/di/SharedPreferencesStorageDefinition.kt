/*
 * Builds CountryConfigPreferences and exposes it as CountryConfigStorage.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.preferences.CountryConfigPreferences
import com.obvador.app.platform.data.storage.CountryConfigStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for [CountryConfigPreferences]
 *
 */
internal object SharedPreferencesStorageDefinition : Function2<Scope, ParametersHolder, CountryConfigStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountryConfigStorage {
        // The SharedPreferences instance is resolved by type, so one must already be registered in
        // the scope.
        return CountryConfigPreferences(
            sharedPreferences = scope.get()
        )
    }
}
