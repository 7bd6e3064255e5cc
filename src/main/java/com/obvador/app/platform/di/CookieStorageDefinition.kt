/*
 * Provides AppEventStorage as a FirstLaunchPreferences built on the SharedPreferences resolved
 * from the Koin scope.
 */
package com.obvador.app.platform.di

import android.content.SharedPreferences
import com.obvador.app.platform.data.preferences.FirstLaunchPreferences
import com.obvador.app.platform.data.storage.AppEventStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CookieStorageDefinition : Function2<Scope, ParametersHolder, AppEventStorage> {
    /**
     * AppEventRepositoryDefinition resolves AppEventStorage, so this object can back that
     * repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FirstLaunchPreferences(scope.get<SharedPreferences>())
}
