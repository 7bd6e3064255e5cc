/*
 * Creates the product list repository by resolving seven collaborators from Koin and passing them
 * by name to PoqProductListRepository. They are a header provider, a listing mapper, a generic
 * paging source factory, the paging API service, a product-list-data mapper, a paging provider and
 * a mapper for non-paginated results. Kotlin evaluates the named arguments top to bottom, so the
 * first missing registration is the one Koin reports. Mappers are told apart by qualifier because
 * Koin matches the erased class.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingApiService
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingProvider
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.data.repository.PoqProductListRepository
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.domain.model.ProductListData
import com.obvador.platform.component.product.list.domain.repository.ProductListRepository
import com.obvador.platform.pagination.pagingsource.PagingSourceFactory
import kotlin.jvm.functions.Function2
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [ProductListRepository].
 *
 */
internal object ProductListRepositoryDefinition : Function2<Scope, ParametersHolder, ProductListRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductListRepository =
        PoqProductListRepository(
            authenticationHeadersFactory = scope.get<HeaderProvider>(
                qualifier = null,
                parameters = null,
            ),
            networkToDomainListingMapper = scope.get<Mapper<Listing, NetworkListing>>(
                qualifier = named(listingMapperName),
                parameters = null,
            ),
            basePagingSourceFactory = scope.get<PagingSourceFactory<NetworkListing, NetworkProductList, GetProductListRequest>>(
                qualifier = named("productListPagingSourceFactoryName"),
                parameters = null,
            ),
            productListApiService = scope.get<ProductListPagingApiService>(
                qualifier = null,
                parameters = null,
            ),
            networkToDomainProductListDataMapper = scope.get<Mapper<ProductListData, NetworkProductList>>(
                qualifier = named(productListDataMapperName),
                parameters = null,
            ),
            productListPagingSourceFactory = scope.get<ProductListPagingProvider>(
                qualifier = null,
                parameters = null,
            ),
            networkToDomainProductListPagePoqResultMapper = scope.get(
                Mapper::class,
                qualifier = named("networkToDomainProductListNonPaginatedPoqResultMapper"),
                parameters = null,
            ),
        )
}
