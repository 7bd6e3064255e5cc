/*
 * Supplies the ProductListPagingProvider by constructing a ProductListPagingRepository with no
 * arguments, ignoring the scope and the parameters.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingProvider
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This class is the implementation of the di definition for the ProductListPagingProvider.
 */
internal object ProductListPagingProviderDefinition : (Scope, ParametersHolder) -> ProductListPagingProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductListPagingProvider {
        // Nothing is resolved from the scope, so this definition has no ordering dependency on
        // other registrations.
        return ProductListPagingRepository()
    }
}
