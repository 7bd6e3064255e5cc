/*
 * Supplies the cart state store. Each call returns a new DefaultCartStateStore, exposed only as
 * CartStateStoreFactory, so nothing is shared between lookups.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.viewmodel.CartStateStoreFactory
import com.obvador.platform.view.checkout.cart.viewmodel.DefaultCartStateStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartStateDefinition : Function2<Scope, ParametersHolder, CartStateStoreFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartStateStoreFactory = DefaultCartStateStore()
}
