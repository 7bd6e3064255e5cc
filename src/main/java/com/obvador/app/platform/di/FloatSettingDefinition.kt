/*
 * Provides a lambda that reads the float setting from the shared cloud settings instance.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.StringIds
import com.obvador.app.platform.model.PoqAppCloudSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for the function to get the float setting.
 */
internal object FloatSettingDefinition : Definition<() -> Float> {
    /**
     * Deferred: every call of the returned function reads the current value again.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): () -> Float = {
        PoqAppCloudSettings.getInstance().getFloat(StringIds.floatSettingKey)
    }
}
