/*
 * Fetches product list pages through Retrofit and wraps each response in a PoqResult using the
 * injected wrapper, with every call subscribed on the IO scheduler. The first page goes to the
 * search endpoint with mapped query parameters, or, for a URL reference, to that URL with the same
 * parameters. Later pages are fetched by URL alone.
 */
package com.obvador.platform.component.product.list.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.product.list.data.datasource.network.api.ProductListApi
import com.obvador.platform.component.product.list.data.datasource.network.mapper.ProductListRequestMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * [ProductListPagingApiService] fetching the product lists from [ProductListApi].
 */
internal class ProductListNetworkService(
    private val api: ProductListApi,
    private val poqResultMapper: PoqResultWrapper<PoqError>,
    private val productListQueryMapMapper: ProductListRequestMapper
) : ProductListPagingApiService {

    override fun getFirstPage(
        headers: Map<String, String>,
        parameters: GetProductListRequest
    ): Single<PoqResult<NetworkProductList, PoqError>> {
        // Only a UrlReference redirects the request away from the search endpoint. Every other
        // search type falls through to the search call.
        return when (val searchType = parameters.searchType) {
            is ListingReference.UrlReference -> fetchPage(
                headers = headers,
                queryMap = productListQueryMapMapper.toQueryMap(parameters),
                pageUrl = searchType.url
            )

            else -> {
                poqResultMapper.map(
                    api.getProductList(
                        headers = headers,
                        queryMap = productListQueryMapMapper.toQueryMap(parameters)
                    )
                )
                    .subscribeOn(Schedulers.io())
            }
        }
    }

    override fun getPageByUrl(
        headers: Map<String, String>,
        pageUrl: String
    ): Single<PoqResult<NetworkProductList, PoqError>> {
        // No query map is passed here, so the API's empty default applies. The leading slash is
        // stripped because Retrofit resolves a rooted URL against the host, dropping any path in
        // the base URL.
        return poqResultMapper.map(
            api.getProductListPage(
                headers = headers,
                pageUrl = pageUrl.removePrefix("/")
            )
        )
            .subscribeOn(Schedulers.io())
    }

    private fun fetchPage(
        headers: Map<String, String>,
        queryMap: Map<String, String>,
        pageUrl: String
    ): Single<PoqResult<NetworkProductList, PoqError>> {
        // This uses the same slash stripping as getPageByUrl, but also adds the mapped query
        // parameters to the request.
        return poqResultMapper.map(
            api.getProductListPage(
                headers = headers,
                pageUrl = pageUrl.removePrefix("/"),
                queryMap = queryMap
            )
        )
            .subscribeOn(Schedulers.io())
    }
}
