package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.mapper.CartItemToWishlistItemMapper
import com.obvador.platform.view.checkout.cart.mapper.CartItemToWishlistMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This returns the CartItemToWishlistMapper type that PlatformCartViewModelDefinition passes on, and it
 * needs no dependencies or parameters.
 */
internal object CartItemsSummaryMapperDefinition : (Scope, ParametersHolder) -> CartItemToWishlistMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartItemToWishlistMapper =
        CartItemToWishlistItemMapper()
}
