/*
 * Koin definition that returns an empty anonymous CoreFragmentLifecycle overriding nothing, so
 * only what the interface itself defines applies.
 */
package com.obvador.app.platform.di

import com.obvador.platform.core.ui.CoreFragmentLifecycle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FragmentLifecycleFactory : Function2<Scope, ParametersHolder, CoreFragmentLifecycle> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoreFragmentLifecycle =
        object : CoreFragmentLifecycle {}
}
