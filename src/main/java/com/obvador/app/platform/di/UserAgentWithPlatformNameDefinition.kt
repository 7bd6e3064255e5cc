/*
 * Koin definition function that returns the String registered in the scope under the qualifier
 * named "userAgentWithPlatformName".
 */
package com.obvador.app.platform.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UserAgentWithPlatformNameDefinition : (Scope, ParametersHolder) -> String {
    /**
     * The declared String return type lets Koin infer the type for get; parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): String =
        scope.get(named("userAgentWithPlatformName"))
}
