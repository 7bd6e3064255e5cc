package com.obvador.platform.component.barcode.domain.interactor

import com.obvador.platform.component.barcode.domain.model.BarcodeError
import com.obvador.platform.component.barcode.domain.model.ProductDetailIds
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 *  Barcode interactor responsible of looking up a barcode and retrieve needed information
 *  in case there was a match.
 *
 */
interface BarcodeInteractor {

    /**
     * Fetches product ids for the provided barcode.
     *
     * @param barcode a String containing the barcode
     *
     * @return an instance of a [PoqResult] either [ProductDetailIds] in case there was a matching
     * barcode, or [BarcodeError] otherwise.
     */
    fun lookupBarcode(barcode: String): Single<PoqResult<ProductDetailIds, BarcodeError>>
}
