/*
 * Wraps the cart mapper registered under networkToDomainCartMapperName in a PoqResultMapper,
 * giving a mapper for PoqResult cart values whose error type is CheckoutError.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CartResultMapperFactory :
    (Scope, ParametersHolder) -> Mapper<PoqResult<Cart, CheckoutError>, PoqResult<NetworkCart, CheckoutError>> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Mapper<PoqResult<Cart, CheckoutError>, PoqResult<NetworkCart, CheckoutError>> {
        // This resolves the same named cart mapper as CartPoqResultMapperFactory, so both result
        // mappers convert cart payloads alike and differ only in error type.
        return PoqResultMapper(scope.get(named(networkToDomainCartMapperName)))
    }
}
