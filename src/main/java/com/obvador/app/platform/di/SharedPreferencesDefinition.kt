/*
 * Provides the application's default SharedPreferences, the type that storage definitions such as
 * FirstLaunchPreferences and PreferencesCloudConfigStorage request.
 */
package com.obvador.app.platform.di

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesDefinition : Function2<Scope, ParametersHolder, SharedPreferences> {
    /**
     * Uses the application context and the default preferences file, so it needs an Android
     * context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(scope.androidApplication())
}
