/*
 * Builds cloud config storage on SharedPreferences and Android Resources, both resolved from the
 * Koin scope.
 */
package com.obvador.app.platform.di

import android.content.SharedPreferences
import android.content.res.Resources
import com.obvador.app.platform.data.preferences.PreferencesCloudConfigStorage
import com.obvador.app.platform.data.storage.CloudConfigStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferencesStorageDefinition : Function2<Scope, ParametersHolder, CloudConfigStorage> {
    /**
     * Both must be registered, because a missing one makes resolution throw at runtime.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PreferencesCloudConfigStorage(scope.get<SharedPreferences>(), scope.get<Resources>())
}
