/*
 * Reads AppConfig from the Android application registered with Koin, which must be a
 * PoqApplication.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.model.AppConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Gets [AppConfig] from the [PoqApplication].
 */
object AppConfigFactory : (Scope, ParametersHolder) -> AppConfig {

    /**
     * The cast throws ClassCastException for any other application class.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppConfig =
        (scope.androidApplication() as PoqApplication).getAppConfig()
}
