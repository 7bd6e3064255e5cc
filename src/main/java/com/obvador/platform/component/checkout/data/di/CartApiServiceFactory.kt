/*
 * Creates the cart API service as a CartApiServiceImpl whose three constructor dependencies are
 * fetched from the Koin scope each time this factory runs.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.platform.component.checkout.data.datasource.network.apiservice.CartApiService
import com.obvador.platform.component.checkout.data.datasource.network.apiservice.CartApiServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CartApiServiceFactory : (Scope, ParametersHolder) -> CartApiService {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CartApiService {
        // The first two arguments resolve by type alone. The third resolves by a literal qualifier
        // string, and Koin fails here if nothing is registered under that name.
        return CartApiServiceImpl(
            scope.get(),
            scope.get(),
            scope.get(named("NetworkResultToPoqResultAddVoucherToCartMapper"))
        )
    }
}
