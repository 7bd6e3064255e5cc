package com.obvador.platform.component.product.detail.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import io.reactivex.Single

/**
 * Interface for interacting with Product detail data.
 */
interface ProductDetailRepository {

    /**
     * Fetch the product details of the given [productDetailIdsList].
     *
     * @param countryConfig the [CountryConfig] to fetch the product details for.
     * @param productDetailIdsList list of Ids and [Reference] types used for fetch the correct product details.
     * @return [Single] with the fetched [ProductDetail]s converted into a [PoqResult].
     */
    fun fetchProductDetails(
        countryConfig: CountryConfig,
        productDetailIdsList: List<Reference>
    ): Single<PoqResult<List<ProductDetail>, PoqError>>
}
