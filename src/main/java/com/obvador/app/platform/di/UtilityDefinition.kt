package com.obvador.app.platform.di

import com.obvador.app.platform.util.SecretKeyProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registered as a factory, so every resolution builds a new SecretKeyProvider.
 */
internal object UtilityDefinition : (Scope, ParametersHolder) -> SecretKeyProvider {
    override operator fun invoke(scope: Scope, it: ParametersHolder): SecretKeyProvider = SecretKeyProvider()
}
