/*
 * Gets a product list for a request by passing it, with the current country configuration, to the
 * product list repository and returning the repository's result unchanged.
 */
package com.obvador.platform.component.product.list.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.component.product.list.domain.model.ProductList
import com.obvador.platform.component.product.list.domain.repository.ProductListRepository

/**
 * @see GetProductListInteractor
 */
internal class GetProductListInteractorImpl(private val productListRepository: ProductListRepository,
                                            private val getCurrentCountryConfig: GetCountryConfig) :
    GetProductListInteractor {

    override fun execute(getProductListRequest: GetProductListRequest): ProductList {
        // The country configuration is read again on each call, so each request uses the
        // configuration current at that moment.
        return productListRepository.fetchProductListFromRequest(getCurrentCountryConfig(),
                getProductListRequest)
    }
}
