/*
 * Chooses the JSON deserializer each time Koin calls this definition, based on the useMoshi flag
 * in the core settings: MoshiDeserializer when it is true, GsonDeserializer otherwise.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.deserializer.GsonDeserializer
import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import com.obvador.app.platform.data.network.deserializer.MoshiDeserializer
import com.obvador.platform.settings.CoreSettings
import com.obvador.platform.settings.CoreSettingsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for a [JsonDeserializer].
 *
 */
internal object DeserializerDefinition : Function2<Scope, ParametersHolder, JsonDeserializer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JsonDeserializer {
        // The settings factory result is cast to CoreSettings, so any other returned type throws
        // ClassCastException here.
        val isMoshiEnabled = (CoreSettingsProvider.settingsFactory() as CoreSettings).useMoshi
        return if (isMoshiEnabled) {
            // Each branch resolves only its own constructor argument, so only the chosen branch
            // needs its dependency in the scope.
            MoshiDeserializer(scope.get())
        } else {
            GsonDeserializer(scope.get())
        }
    }
}
