/*
 * Koin definition function that supplies a DefaultDispatcherProvider as the DispatcherProvider,
 * needing nothing from the scope.
 */
package com.obvador.app.platform.di

import com.obvador.platform.coroutines.DefaultDispatcherProvider
import com.obvador.platform.coroutines.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoroutineContextProviderSingle : (Scope, ParametersHolder) -> DispatcherProvider {
    /**
     * The scope and parameters are unused; every call creates a new provider.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DefaultDispatcherProvider()
}
