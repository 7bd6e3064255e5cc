/*
 * Retrofit declaration that POSTs a product-opened event with caller-supplied headers and an
 * attribute map body, completing without a payload.
 */
package com.obvador.app.client.product.list.data.network.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ProductOpenedApi {
    @POST("/clients/sampleclient/products/opened")
    fun sendProductOpenedEvent(
        @HeaderMap headersMap: Map<String, String>,
        @Body klevuAttributes: Map<String, @JvmSuppressWildcards Any>
    ): Completable
}
