/*
 * Looks up a barcode remotely and turns the reply into product identifiers or a barcode error.
 * lookupBarcode builds request headers from the country config through the header provider. It
 * passes them with the barcode to the API service and runs the mapper on the emitted list response
 * inside the Single, so the mapper alone decides between success and BarcodeError.
 */
package com.obvador.platform.component.barcode.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.barcode.data.datasource.network.apiservice.BarcodeApiService
import com.obvador.platform.component.barcode.data.datasource.network.mapper.BarcodeMapper
import com.obvador.platform.component.barcode.domain.model.BarcodeError
import com.obvador.platform.component.barcode.domain.model.ProductDetailIds
import com.obvador.platform.component.barcode.domain.repository.BarcodeRepository
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * An {@link BarcodeRepository} implementation.
 *
 * @param barcodeApiService the {@link BarcodeApiService}
 * @param authenticationHeadersFactory the {@link HeaderProvider}
 * @param barcodeListToProductDetailIdsMapper the {@link BarcodeMapper}
 */
internal class BarcodeRepositoryImpl(
    private val barcodeApiService: BarcodeApiService,
    private val authenticationHeadersFactory: HeaderProvider,
    private val barcodeListToProductDetailIdsMapper: BarcodeMapper
) : BarcodeRepository {

    /**
     * Builds the request's headers.
     *
     * @param countryConfig the {@link CountryConfig}
     *
     * @return the request's headers
     */
    private fun buildHeaders(
        countryConfig: CountryConfig
    ) = authenticationHeadersFactory.createHeaders(
        appId = countryConfig.appId.toString(),
        appIdentifier = countryConfig.appIdentifier,
        currencyCode = countryConfig.currencyCode,
        countryIsoCode = countryConfig.countryIsoCode,
        locale = countryConfig.locale
    )

    /**
     * Headers are built as soon as this is called, not when the returned Single is subscribed, so
     * an unsubscribed call still reads the country config.
     */
    override fun lookupBarcode(barcode: String, countryConfig: CountryConfig)
            : Single<PoqResult<ProductDetailIds, BarcodeError>> {

        // The numeric appId is sent as its string form, alongside the identifier, currency,
        // country code and locale.
        val headers = buildHeaders(countryConfig = countryConfig)

        // A Single that fails emits its error past map untouched, so only a delivered response
        // ever reaches the mapper.
        return barcodeApiService.searchBarcode(
            headersMap = headers,
            barcode = barcode
        ).map { listResponse -> barcodeListToProductDetailIdsMapper.map(listResponse) }
    }
}
