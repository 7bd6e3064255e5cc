/*
 * Wraps the cart mapper registered under networkToDomainCartMapperName in a PoqResultMapper. The
 * result maps PoqResult values that carry carts and use PoqError as the error type.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CartPoqResultMapperFactory :
    (Scope, ParametersHolder) -> Mapper<PoqResult<Cart, PoqError>, PoqResult<NetworkCart, PoqError>> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Mapper<PoqResult<Cart, PoqError>, PoqResult<NetworkCart, PoqError>> {
        // This is the same construction as CartResultMapperFactory; the two differ only in the
        // declared error type, PoqError here and CheckoutError there.
        return PoqResultMapper(scope.get(named(networkToDomainCartMapperName)))
    }
}
