/*
 * Reads the experiment flag from the default settings holder, using the scope's Android context.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.app.platform.AppConstants
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition to check if the experimental feature is enabled.
 */
internal object ExperimentFeatureFlagDefinition : Definition<Boolean> {
    /**
     * Parameters are unused; the value is captured when the definition runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Boolean =
        AppSettingsHolder.default.getBoolean(
            scope.androidContext(),
            AppConstants.experimentFlagKey
        )
}
