package com.obvador.platform.component.barcode.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.barcode.domain.model.BarcodeError
import com.obvador.platform.component.barcode.domain.model.ProductDetailIds
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Barcode Repository responsible to fetch barcode information.
 *
 */
interface BarcodeRepository {
    /**
     * Fetches product ids for the provided barcode.
     *
     * @param barcode a String containing the barcode
     * @param countryConfig the [CountryConfig] for the current country
     *
     * @return an instance of a [PoqResult] either [ProductDetailIds] in case there was a matching
     * barcode, or [BarcodeError] otherwise.
     */
    fun lookupBarcode(
        barcode: String,
        countryConfig: CountryConfig
    ): Single<PoqResult<ProductDetailIds, BarcodeError>>
}
