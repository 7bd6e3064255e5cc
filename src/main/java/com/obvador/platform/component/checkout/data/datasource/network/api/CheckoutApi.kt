/*
 * Retrofit description of the express checkout endpoints under express/checkout. Each call takes
 * caller-supplied headers; the summary, shipping method and shipping address calls all emit the
 * resulting NetworkOrder.
 */
package com.obvador.platform.component.checkout.data.datasource.network.api

import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddress
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkOrder
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPlaceOrderResponse
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPlacePayPalOrderRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkSetShippingMethodRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

internal interface CheckoutApi {

    @GET("express/checkout/orderSummary")
    fun getOrderSummary(
        @HeaderMap headers: Map<String, String>
    ): Single<NetworkOrder>

    @POST("express/checkout/shipping/method")
    fun setShippingMethod(
        @HeaderMap headers: Map<String, String>,
        @Body request: NetworkSetShippingMethodRequest
    ): Single<NetworkOrder>

    /**
     * The NetworkAddress itself is the request body, not a wrapper request type.
     */
    @POST("express/checkout/shipping/address")
    fun setShippingAddress(
        @HeaderMap headers: Map<String, String>,
        @Body request: NetworkAddress
    ): Single<NetworkOrder>

    /**
     * Unlike the other calls here, this one answers with a NetworkPlaceOrderResponse instead of a
     * NetworkOrder.
     */
    @POST("express/checkout/order/paypal")
    fun placePayPalOrder(
        @HeaderMap headers: Map<String, String>,
        @Body request: NetworkPlacePayPalOrderRequest
    ): Single<NetworkPlaceOrderResponse>
}
