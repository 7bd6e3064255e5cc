package com.obvador.app.platform.di

import com.obvador.platform.user.data.datasource.local.localstorage.LegacyUserStorage
import com.obvador.platform.user.data.datasource.local.localstorage.SharedPreferencesLegacyUserStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registered as single. It needs SharedPreferences and a UuidGenerator from the scope, and its
 * parameters are ignored.
 */
internal object SharedPrefsUserStorageDefinition : (Scope, ParametersHolder) -> LegacyUserStorage {
    override operator fun invoke(scope: Scope, it: ParametersHolder): LegacyUserStorage =
        SharedPreferencesLegacyUserStorage(
            sharedPreferences = scope.get(),
            uuidGenerator = scope.get()
        )
}
