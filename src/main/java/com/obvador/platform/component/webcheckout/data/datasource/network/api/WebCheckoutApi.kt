package com.obvador.platform.component.webcheckout.data.datasource.network.api

import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkCompleteOrderRequest
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckout
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * API for starting and completing a web checkout.
 */
interface WebCheckoutApi {

    /**
     * Call to load a WebCheckout.
     *
     * @return response instance - never be null
     */
    @POST("checkout/start")
    fun getWebCheckout(@HeaderMap headers: Map<String, String>): Single<NetworkWebCheckout>

    /**
     * Call to complete a WebCheckout.
     *
     * @param networkCompleteOrderRequest the request to complete the order
     * @return response instance - never be null
     */
    @POST("checkout/complete")
    fun completeWebCheckout(@HeaderMap headers: Map<String, String>, @Body networkCompleteOrderRequest: NetworkCompleteOrderRequest): Completable
}
