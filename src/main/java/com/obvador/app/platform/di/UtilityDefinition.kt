package com.obvador.app.platform.di

import com.obvador.app.platform.util.UuidGenerator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registered as a factory, so every resolution builds a new UuidGenerator.
 */
internal object UtilityDefinition : (Scope, ParametersHolder) -> UuidGenerator {
    override operator fun invoke(scope: Scope, it: ParametersHolder): UuidGenerator = UuidGenerator()
}
