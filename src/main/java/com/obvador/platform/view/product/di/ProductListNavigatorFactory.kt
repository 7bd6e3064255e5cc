/*
 * Supplies a new ProductListNavigatorImpl as the ProductListNavigator on each call.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.navigator.ProductListNavigator
import com.obvador.platform.view.product.list.navigator.ProductListNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductListNavigatorFactory : (Scope, ParametersHolder) -> ProductListNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductListNavigator {
        // The navigator gets no dependencies from the scope or the parameters when it is built.
        return ProductListNavigatorImpl()
    }
}
