/*
 * Returns a new DefaultCartItemMapper, with no dependencies, each time Koin invokes this factory;
 * both the scope and the parameters are ignored.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.mapper.CartItemMapper
import com.obvador.platform.view.checkout.cart.mapper.DefaultCartItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartHeaderMapperDefinition : (Scope, ParametersHolder) -> CartItemMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartItemMapper =
        DefaultCartItemMapper()
}
