/*
 * Creates a CartCountStoreImpl from one dependency that Koin resolves by type, ignoring any
 * resolution parameters.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.platform.component.checkout.data.repository.CartCountStore
import com.obvador.platform.component.checkout.data.repository.CartCountStoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartRepositoryFactory : (Scope, ParametersHolder) -> CartCountStore {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CartCountStore {
        // A new instance is built on every invocation.
        return CartCountStoreImpl(scope.get())
    }
}
