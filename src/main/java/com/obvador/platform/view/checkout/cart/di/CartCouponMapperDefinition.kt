/*
 * Builds an UpdateCartItemListMapperImpl whose single collaborator is whatever unqualified
 * instance of the expected type the Koin scope resolves; the parameters go unused.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.mapper.UpdateCartItemListMapper
import com.obvador.platform.view.checkout.cart.mapper.UpdateCartItemListMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartCouponMapperDefinition : (Scope, ParametersHolder) -> UpdateCartItemListMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateCartItemListMapper {
        // If no matching definition is registered, Koin fails here at resolution time.
        return UpdateCartItemListMapperImpl(
            cartItemListToUpdateCartItemListMapper = scope.get()
        )
    }
}
