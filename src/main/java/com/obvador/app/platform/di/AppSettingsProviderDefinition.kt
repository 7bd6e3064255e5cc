/*
 * Builds the settings validator source by resolving the app's cloud settings with the Android
 * context as parameter and wrapping them in a ValidatorProvider.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.model.AppCloudSettings
import com.obvador.app.platform.settingprovider.SettingsValidatorSource
import com.obvador.app.platform.settingprovider.ValidatorProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Definition for [SettingsValidatorSource].
 *
 * Creates the [ValidatorProvider] instance.
 */
internal object AppSettingsProviderDefinition : Definition<SettingsValidatorSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsValidatorSource {
        // The incoming parameters are ignored; the settings lookup receives the scope's Android
        // context, so one must be registered with Koin.
        val settings: AppCloudSettings = scope.get { parametersOf(scope.androidContext()) }
        return ValidatorProvider(settings)
    }
}
