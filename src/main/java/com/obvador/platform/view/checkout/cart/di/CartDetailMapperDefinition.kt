package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.mapper.CartItemListMapper
import com.obvador.platform.view.checkout.cart.mapper.DefaultCartItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This wraps an unqualified CartItemMapper, the same type PlatformCartViewModelDefinition resolves, so
 * both receive whichever one is registered.
 */
internal object CartDetailMapperDefinition : (Scope, ParametersHolder) -> CartItemListMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartItemListMapper {
        return DefaultCartItemListMapper(
            cartItemToUpdateCartItemMapper = scope.get()
        )
    }
}
