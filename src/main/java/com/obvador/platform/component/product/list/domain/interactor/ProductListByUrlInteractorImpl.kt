/*
 * Loads one product list page from a URL by passing the current country configuration and that URL
 * to the product list repository, returning its Single unchanged.
 */
package com.obvador.platform.component.product.list.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.product.list.domain.model.ProductListPage
import com.obvador.platform.component.product.list.domain.repository.ProductListRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import io.reactivex.Single

/**
 * @see ProductListByUrlInteractor
 */
internal class ProductListByUrlInteractorImpl(private val productListRepository: ProductListRepository,
                                              private val getCurrentCountryConfig: GetCountryConfig) : ProductListByUrlInteractor {

    override fun execute(url: String): Single<PoqResult<ProductListPage, PoqError>> {
        // The country configuration is read when execute runs, not when the Single is subscribed,
        // so a later subscriber still gets the configuration from call time.
        return productListRepository.fetchProductListPage(getCurrentCountryConfig(), url)
    }
}
