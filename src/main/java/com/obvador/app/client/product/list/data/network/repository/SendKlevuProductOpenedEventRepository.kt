/*
 * Sends a product-opened event. It reads the current country config and turns its app id,
 * identifier and currency code into request headers. It then posts those headers with the given
 * Klevu attributes through ProductOpenedApiService and returns that Single as it is.
 */
package com.obvador.app.client.product.list.data.network.repository

import com.obvador.app.client.product.list.data.network.apiservice.ProductOpenedApiService
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class SendKlevuProductOpenedEventRepository(
    private val authenticationHeadersFactory: HeaderProvider,
    private val getCurrentCountryConfig: GetCountryConfig,
    private val productOpenedApiService: ProductOpenedApiService
) {

    private fun buildHeaders(countryConfig: CountryConfig): Map<String, String> {
        return with(countryConfig) {
            // The numeric appId is converted to text, while the identifier and the currency code
            // are passed as they are.
            authenticationHeadersFactory.createHeaders(appId.toString(), appIdentifier, currencyCode = currencyCode)
        }
    }

    fun sendKlevuProductOpenedEvent(klevuAttributes: Map<String, Any>): Single<PoqResult<Unit, PoqError>> {
        // The country config is read on each call, so the headers reflect the config current at
        // send time.
        val headers = buildHeaders(getCurrentCountryConfig())
        return productOpenedApiService.postProductOpened(headersMap = headers, klevuAttributes = klevuAttributes)
    }
}
