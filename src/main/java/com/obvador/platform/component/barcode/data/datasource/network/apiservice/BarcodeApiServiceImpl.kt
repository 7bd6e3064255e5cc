/*
 * Runs a barcode search over the network and returns the response passed through the injected
 * PoqResultWrapper, as a PoqResult of NetworkBarcodeList or PoqError. The headers pass through
 * unchanged.
 */
package com.obvador.platform.component.barcode.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.barcode.data.datasource.network.api.BarcodeApi
import com.obvador.platform.component.barcode.data.datasource.network.model.NetworkBarcodeList
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * This is the implementation of BarcodeApiService interface
 */
class BarcodeApiServiceImpl(
    private val barcodeApi: BarcodeApi,
    private val poqResultMapper: PoqResultWrapper<PoqError>
) : BarcodeApiService {

    /**
     * Builds the query map {barcode: value}, so a call with 12345 requests search?barcode=12345;
     * subscribeOn moves the subscription, and with it the request, onto the RxJava io scheduler.
     */
    override fun searchBarcode(
        headersMap: Map<String, String>,
        barcode: String
    ): Single<PoqResult<NetworkBarcodeList, PoqError>> =
        poqResultMapper.map(barcodeApi.getBarcodeList(headersMap, mapOf("barcode" to barcode)))
            .subscribeOn(Schedulers.io())

    private companion object
}
