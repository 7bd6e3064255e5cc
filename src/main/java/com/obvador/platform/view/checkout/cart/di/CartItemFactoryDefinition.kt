/*
 * Supplies the cart list view holder factory. Each call returns a new
 * DefaultCartListViewHolderFactory and uses nothing from the scope or parameters.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.adapter.factory.CartListViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.DefaultCartListViewHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * cartModule binds this to the CartListViewHolderFactory type with factory.
 */
internal object CartItemFactoryDefinition : Function2<Scope, ParametersHolder, CartListViewHolderFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartListViewHolderFactory =
        DefaultCartListViewHolderFactory()
}
