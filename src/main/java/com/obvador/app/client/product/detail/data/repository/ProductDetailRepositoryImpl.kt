/*
 * Fetches product details for a list of references by calling ProductDetailService with
 * per-country request headers. It then hands each raw response to ProductDetailResultMapper
 * together with the original reference list. Headers are rebuilt on every fetch, so they reflect
 * the user found for that country at call time.
 */
package com.obvador.app.client.product.detail.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.product.detail.data.datasource.network.apiservice.ProductDetailService
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailResultMapper
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.detail.domain.repository.ProductDetailRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.repository.UserRepository
import io.reactivex.Single

/**
 * Implementation of [ProductDetailRepository] for fetching products.
 */
class ProductDetailRepositoryImpl(
    private val productDetailService: ProductDetailService,
    private val productDetailResultMapper: ProductDetailResultMapper,
    private val headerProvider: HeaderProvider,
    private val userRepository: UserRepository
) : ProductDetailRepository {

    override fun fetchProductDetails(
        countryConfig: CountryConfig,
        productDetailIdsList: List<Reference>
    ): Single<PoqResult<List<ProductDetail>, PoqError>> {
        val headers = buildHeaders(countryConfig)
        // References with a null id are left out of the request. The mapper below still gets the
        // full list, nulls included.
        val ids = productDetailIdsList.map { it.id }.filterNotNull()

        return productDetailService.getProductDetails(headers, ids)
            .map { productDetailResultMapper.mapResult(it, productDetailIdsList) }
    }

    private fun buildHeaders(countryConfig: CountryConfig): Map<String, String> {
        // Adds the country ISO code to the shared headers. With Kotlin map plus, the right-hand
        // entry wins if createHeaders already set "Poq-Country-Code".
        return headerProvider.createHeaders(
            appId = countryConfig.appId.toString(),
            appIdentifier = countryConfig.appIdentifier,
            currencyCode = countryConfig.currencyCode,
            user = userRepository.findUser(countryConfig)
        ) + mapOf(
            "Poq-Country-Code" to countryConfig.countryIsoCode
        )
    }
}
