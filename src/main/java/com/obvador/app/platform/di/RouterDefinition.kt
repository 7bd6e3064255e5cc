/*
 * Supplies the navigator provider backed by an activity navigator factory.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.navigation.ActivityNavigatorFactory
import com.obvador.app.platform.navigation.NavigatorProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that provides a [NavigatorProvider] implementation.
 */
internal object RouterDefinition : Definition<NavigatorProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigatorProvider {
        // Built without scope lookups or parameters; each time the definition runs it returns a
        // new factory.
        return ActivityNavigatorFactory()
    }
}
