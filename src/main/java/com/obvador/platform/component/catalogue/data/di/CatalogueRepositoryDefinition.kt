/*
 * Supplies the ProductRepository as a ProductDetailsRepository built from the product data source
 * and the network error mapper. Both are taken from the Koin scope by type alone, so exactly one
 * unqualified definition of each must be reachable.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.apiservice.ProductDataSource
import com.obvador.app.platform.data.repository.ProductDetailsRepository
import com.obvador.app.platform.domain.repository.ProductRepository
import com.obvador.app.platform.networkv2.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CatalogueRepositoryDefinition : Function2<Scope, ParametersHolder, ProductRepository> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductRepository {
        return ProductDetailsRepository(
            scope.get<ProductDataSource>(),
            scope.get<NetworkErrorMapper>(),
        )
    }
}
