/*
 * Koin definition that returns an empty anonymous CoreActivityLifecycle overriding nothing, so
 * only what the interface itself defines applies.
 */
package com.obvador.app.platform.di

import com.obvador.platform.core.ui.CoreActivityLifecycle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoreActivityCallbacksFactory : Function2<Scope, ParametersHolder, CoreActivityLifecycle> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoreActivityLifecycle =
        object : CoreActivityLifecycle {}
}
