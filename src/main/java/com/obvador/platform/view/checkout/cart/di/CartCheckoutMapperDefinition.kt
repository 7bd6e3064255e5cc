/*
 * Supplies the cart item mapper. Each call creates a new CartItemToUiMapper without reading the
 * scope or any parameters.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.view.checkout.cart.mapper.CartItemToUiMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CartEntry.CartItem is the nested cart entry type, while the bare CartItem is the checkout domain
 * model with the same simple name.
 */
internal object CartCheckoutMapperDefinition : Function2<Scope, ParametersHolder, Mapper<CartEntry.CartItem, CartItem>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<CartEntry.CartItem, CartItem> =
        CartItemToUiMapper()
}
