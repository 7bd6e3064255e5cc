/*
 * Retrofit endpoint for barcode lookups: a GET on the relative path search, with caller-supplied
 * headers and query parameters, parsed into NetworkBarcodeList.
 */
package com.obvador.platform.component.barcode.data.datasource.network.api

import com.obvador.platform.component.barcode.data.datasource.network.model.NetworkBarcodeList
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface BarcodeApi {
    @GET("search")
    fun getBarcodeList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): Single<NetworkBarcodeList>
}
