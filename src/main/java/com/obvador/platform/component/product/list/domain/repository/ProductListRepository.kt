package com.obvador.platform.component.product.list.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.component.product.list.domain.model.ProductList
import com.obvador.platform.component.product.list.domain.model.ProductListPage
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import io.reactivex.Single

/**
 * Source of product listings. Fetching a page by url is asynchronous and wraps the outcome in
 * PoqResult. Fetching from a request returns a ProductList directly, without Single or PoqResult.
 */
interface ProductListRepository {


    /**
     * Fetch the product list page given the url
     * */
    fun fetchProductListPage(
        countryConfig: CountryConfig,
        url: String
    ): Single<PoqResult<ProductListPage, PoqError>>

    /**
     * Fetch the product list given the current sort, filter and search details
     * */
    fun fetchProductListFromRequest(
        countryConfig: CountryConfig,
        getProductListRequest: GetProductListRequest
    ): ProductList

}
