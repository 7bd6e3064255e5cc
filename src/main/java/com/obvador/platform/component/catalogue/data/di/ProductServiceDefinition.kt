/*
 * Creates the remote product data source for Koin. It combines the product API client, app config
 * and two mappers, all pulled from the scope by type.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.apis.ProductApi
import com.obvador.app.platform.data.network.apiservice.ProductDataSource
import com.obvador.app.platform.data.network.apiservice.ProductRemoteSource
import com.obvador.app.platform.data.network.mapper.ProductListMapper
import com.obvador.app.platform.data.network.mapper.SearchParamsMapper
import com.obvador.app.platform.model.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductServiceDefinition : Function2<Scope, ParametersHolder, ProductDataSource> {

    /**
     * Each dependency is resolved without a qualifier, so each type needs an unnamed binding. The
     * argument order matches the ProductRemoteSource constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductDataSource =
        ProductRemoteSource(
            scope.get<ProductApi>(),
            scope.get<AppConfig>(),
            scope.get<ProductListMapper>(),
            scope.get<SearchParamsMapper>()
        )
}
