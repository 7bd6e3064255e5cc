/*
 * Fetches details for a batch of ids by handing the current country config and the ids, as given,
 * to the product detail repository.
 */
package com.obvador.platform.component.product.detail.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.product.detail.domain.model.ProductDetailIds
import com.obvador.platform.component.product.detail.domain.repository.ProductDetailRepository

class GetProductDetailListImpl(
    private val getCurrentCountryConfig: GetCountryConfig,
    private val productDetailRepository: ProductDetailRepository
) : GetProductDetailList {

    /**
     * The country config is read when execute is called, not when the Single is subscribed.
     */
    override fun execute(productDetailIdsList: List<ProductDetailIds>) =
        productDetailRepository.fetchProductDetails(getCurrentCountryConfig(), productDetailIdsList)
}
