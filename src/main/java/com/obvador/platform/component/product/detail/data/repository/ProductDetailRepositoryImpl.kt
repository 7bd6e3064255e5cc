/*
 * Fetches product details from the network service and turns the raw response into a result for
 * the domain layer. fetchProductDetails first builds request headers from the given country config
 * through buildHeaders. It then sends the de-duplicated ids and passes each response, together
 * with the original reference list, to the result mapper.
 */
package com.obvador.platform.component.product.detail.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.product.detail.data.datasource.network.apiservice.ProductDetailService
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailResultMapper
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.detail.domain.repository.ProductDetailRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Implementation of [ProductDetailRepository].
 */
class ProductDetailRepositoryImpl(
    private val apiService: ProductDetailService,
    private val resultProductDetailMapper: ProductDetailResultMapper,
    private val authenticationHeadersFactory: HeaderProvider
) : ProductDetailRepository {

    /**
     * Because the response is only transformed with map, an error signalled by the service's
     * Single reaches the caller unchanged rather than as a PoqError.
     */
    override fun fetchProductDetails(
        countryConfig: CountryConfig,
        productDetailIdsList: List<Reference>
    ): Single<PoqResult<List<ProductDetail>, PoqError>> {
        val headers = buildHeaders(countryConfig)
        // Ids are de-duplicated only for the request. For example, references with ids A, A, B
        // send [A, B], but the mapper still receives all three references in their original order.
        return apiService.getProductDetails(headers, productDetailIdsList.map { it.id }.distinct())
            .map { resultProductDetailMapper.mapResult(it, productDetailIdsList) }
    }

    /**
     * Only appId needs converting, to a String; the other config fields are passed to the header
     * provider as they are.
     */
    private fun buildHeaders(countryConfig: CountryConfig) = authenticationHeadersFactory.createHeaders(
        appId = countryConfig.appId.toString(),
        appIdentifier = countryConfig.appIdentifier,
        currencyCode = countryConfig.currencyCode,
        countryIsoCode = countryConfig.countryIsoCode,
        locale = countryConfig.locale
    )
}
