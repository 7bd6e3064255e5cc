/*
 * Creates a new PoqAppCloudSettings on each request, using the Context given as the first Koin
 * parameter; the scope is not used.
 */
package com.obvador.app.platform.di

import android.content.Context
import com.obvador.app.platform.model.AppCloudSettings
import com.obvador.app.platform.model.PoqAppCloudSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Manages the creation on [AppCloudSettings].
 */
object AppCloudSettingsFactory : (Scope, ParametersHolder) -> AppCloudSettings {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppCloudSettings {
        // Fails if the first parameter is missing or is not a Context.
        val (context: Context) = parameters
        return PoqAppCloudSettings(context)
    }
}
