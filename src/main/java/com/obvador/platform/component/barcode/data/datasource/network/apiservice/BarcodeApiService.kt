package com.obvador.platform.component.barcode.data.datasource.network.apiservice

import com.obvador.platform.component.barcode.data.datasource.network.model.NetworkBarcodeList
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * This is the interface of the service to search products by barcodes
 */
interface BarcodeApiService {

    /**
     * Searches by one barcode; the result holds either the raw network list or a PoqError.
     */
    fun searchBarcode(
        headersMap: Map<String, String>,
        barcode: String
    ): Single<PoqResult<NetworkBarcodeList, PoqError>>
}
