/*
 * A Koin definition, usable as a plain (Scope, ParametersHolder) function, that returns a new
 * CartStoreImpl on every call and ignores both arguments.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.store.CartStore
import com.obvador.platform.view.checkout.cart.store.CartStoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartStoreImplDefinition : (Scope, ParametersHolder) -> CartStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartStore =
        CartStoreImpl()
}
