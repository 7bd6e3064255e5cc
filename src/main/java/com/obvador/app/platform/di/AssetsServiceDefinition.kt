/*
 * Builds an AssetsNetworkService from the scope and exposes it only as PoqUserApiService, so
 * callers must ask for that type.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.apiservice.AssetsNetworkService
import com.obvador.app.platform.data.network.apiservice.PoqUserApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for [AssetsNetworkService].
 *
 */
internal object AssetsServiceDefinition : Function2<Scope, ParametersHolder, PoqUserApiService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PoqUserApiService {
        // Neither argument uses a qualifier; each is resolved from its constructor parameter's
        // type alone.
        return AssetsNetworkService(
            assetsApi = scope.get(),
            appConfig = scope.get()
        )
    }
}
