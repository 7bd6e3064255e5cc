package com.obvador.platform.component.barcode.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.barcode.domain.model.BarcodeError
import com.obvador.platform.component.barcode.domain.model.ProductDetailIds
import com.obvador.platform.component.barcode.domain.repository.BarcodeRepository
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * A [BarcodeInteractor] implementation responsible for coordinating a barcode lookup process for the current country.
 *
 * @param [barcodeRepository] an implementation of [BarcodeRepository]
 * @param [getCurrentCountryConfig] an implementation of [GetCountryConfig] use-case for fetching the current
 * [CountryConfig]
 *
 */
internal class BarcodeInteractorImpl(
    private val barcodeRepository: BarcodeRepository,
    private val getCurrentCountryConfig: GetCountryConfig
) : BarcodeInteractor {

    /**
     * The country config is read again on every call, so a change of current country applies to
     * the next lookup. The barcode is passed through unchecked, so any BarcodeError.Empty comes
     * from the repository.
     */
    override fun lookupBarcode(barcode: String): Single<PoqResult<ProductDetailIds, BarcodeError>> {
        return barcodeRepository.lookupBarcode(barcode, getCurrentCountryConfig())
    }
}
