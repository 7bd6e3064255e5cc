/*
 * Turns product-list network data into domain models for the product list feature. One path
 * fetches a single page by URL and maps the whole result. The other builds paged listings, mapped
 * item by item, alongside a stream of list-level data drawn from the paging sources that the
 * paging provider publishes. Both paths send headers built from the same country configuration.
 */
package com.obvador.platform.component.product.list.data.repository

import androidx.paging.map
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingApiService
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingProvider
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.domain.model.ProductList
import com.obvador.platform.component.product.list.domain.model.ProductListData
import com.obvador.platform.component.product.list.domain.model.ProductListPage
import com.obvador.platform.component.product.list.domain.repository.ProductListRepository
import com.obvador.platform.pagination.pagingsource.PagingSourceFactory
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Concrete implementation of a Product list repository.
 */
internal class PoqProductListRepository(
    private val authenticationHeadersFactory: HeaderProvider,
    private val networkToDomainListingMapper: Mapper<Listing, NetworkListing>,
    private val basePagingSourceFactory: PagingSourceFactory<NetworkListing, NetworkProductList, GetProductListRequest>,
    private val productListApiService: ProductListPagingApiService,
    private val networkToDomainProductListDataMapper: Mapper<ProductListData, NetworkProductList>,
    private val productListPagingSourceFactory: ProductListPagingProvider,
    private val networkToDomainProductListPagePoqResultMapper: Mapper<PoqResult<ProductListPage, PoqError>, PoqResult<NetworkProductList, PoqError>>
) : ProductListRepository {

    /**
     * The whole PoqResult is passed to the mapper, so success and error values inside it are
     * converted together rather than unwrapped here.
     */
    override fun fetchProductListPage(
        countryConfig: CountryConfig,
        url: String
    ): Single<PoqResult<ProductListPage, PoqError>> {
        // Headers are built once, when this method is called, and not again when the returned
        // Single is subscribed.
        val headers = buildHeaders(countryConfig)
        return productListApiService.getPageByUrl(headers, url).map { response ->
            networkToDomainProductListPagePoqResultMapper.map(response)
        }
    }

    /**
     * Returns the two streams without fetching anything itself; loading starts only when they are
     * collected or subscribed.
     */
    override fun fetchProductListFromRequest(
        countryConfig: CountryConfig,
        getProductListRequest: GetProductListRequest
    ): ProductList {
        // listingList maps every network listing inside each emitted PagingData. productListData
        // flattens each paging source the provider emits into that source's result stream and maps
        // each result to ProductListData.
        return ProductList(
            listingList = productListPagingSourceFactory.pagingData {
                // The lambda builds a new paging source each time the provider invokes it, and it
                // rebuilds the headers from countryConfig on every call.
                createPagingSource(countryConfig, getProductListRequest)
            }.map { pagingData ->
                pagingData.map(networkToDomainListingMapper::map)
            },
            productListData = productListPagingSourceFactory.getPagingSourceSubject()
                .flatMap { pagingSource -> pagingSource.getResultObservable() }
                .map(networkToDomainProductListDataMapper::map)
        )
    }

    /**
     * The request is passed through unchanged, and only the headers are added here.
     */
    private fun createPagingSource(
        countryConfig: CountryConfig,
        getProductListRequest: GetProductListRequest
    ): PaginatedPagingSource<NetworkListing, NetworkProductList> = basePagingSourceFactory.createPagingSource(
        headers = buildHeaders(countryConfig),
        getProductListRequest
    )

    /**
     * Only appId is converted with toString; every other country field is passed through as it is.
     */
    private fun buildHeaders(countryConfig: CountryConfig) = authenticationHeadersFactory.createHeaders(
        appId = countryConfig.appId.toString(),
        appIdentifier = countryConfig.appIdentifier,
        currencyCode = countryConfig.currencyCode,
        countryIsoCode = countryConfig.countryIsoCode,
        locale = countryConfig.locale
    )
}
