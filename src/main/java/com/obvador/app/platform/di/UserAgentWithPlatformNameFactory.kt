/*
 * Koin definition function that returns the String registered under the
 * "userAgentWithPlatformName" qualifier, the same lookup UserAgentWithPlatformNameDefinition
 * makes.
 */
package com.obvador.app.platform.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UserAgentWithPlatformNameFactory : (Scope, ParametersHolder) -> String {
    /**
     * Here the explicit type argument, not a declared return type, fixes the lookup type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<String>(named("userAgentWithPlatformName"))
}
