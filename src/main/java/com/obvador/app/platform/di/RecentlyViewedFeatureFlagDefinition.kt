/*
 * Reads the recently viewed feature flag as a boolean from the default settings holder, using the
 * scope's Android context.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.app.platform.AppConstants
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition to retrieve the recently viewed feature flag.
 */
internal object RecentlyViewedFeatureFlagDefinition : Definition<Boolean> {
    /**
     * Parameters are ignored; the value is fixed when the definition runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Boolean =
        AppSettingsHolder.default.getBoolean(
            scope.androidContext(),
            AppConstants.recentlyViewedFlagKey
        )
}
