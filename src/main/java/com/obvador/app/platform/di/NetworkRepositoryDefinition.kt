/*
 * Builds a NetworkCallWrapperImpl and exposes it as RepositoryNetwork.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.repository.NetworkCallWrapperImpl
import com.obvador.app.platform.data.repository.RepositoryNetwork
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for [NetworkCallWrapperImpl].
 *
 */
internal object NetworkRepositoryDefinition : Function2<Scope, ParametersHolder, RepositoryNetwork> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryNetwork {
        // The network error handler is resolved by type, so it must be registered under its
        // declared parameter type.
        return NetworkCallWrapperImpl(
            networkErrorHandler = scope.get()
        )
    }
}
