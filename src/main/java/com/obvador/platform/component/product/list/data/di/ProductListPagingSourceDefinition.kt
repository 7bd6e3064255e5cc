package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.di.PlatformKoinModule.mapperClassName
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingApiService
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.pagination.pagingsource.PagingSourceFactory
import com.obvador.platform.pagination.pagingsource.PoqPagingSourceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definition for the product list paging source factory.
 */
internal object ProductListPagingSourceDefinition {

    /** The body of factory. */
    internal val instance: Scope.(ParametersHolder) -> PagingSourceFactory<NetworkListing, NetworkProductList, GetProductListRequest> =
        {
            PoqPagingSourceFactory(
                paginationApiService = get<ProductListPagingApiService>(),
                networkModelMapper = get(
                    qualifier = named(
                        mapperClassName
                    )
                )
            )
        }
}
