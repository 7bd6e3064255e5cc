/*
 * Retrofit description of the cart endpoints, with paths resolved against the client's base URL.
 * Every call takes caller-supplied headers and emits the whole cart as a NetworkCart, so each
 * change returns the resulting cart rather than just a status.
 */
package com.obvador.platform.component.checkout.data.datasource.network.api

import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddToCartRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddVoucherRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCart

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

internal interface CartApi {

    @GET("cart")
    fun getCartDetails(
        @HeaderMap headers: Map<String, String>
    ): Single<NetworkCart>

    @POST("cart/items")
    fun addToCart(
        @HeaderMap headers: Map<String, String>,
        @Body networkAddToCartRequest: NetworkAddToCartRequest
    ): Single<NetworkCart>

    @POST("cart/vouchers")
    fun addVoucherToCart(
        @HeaderMap headers: Map<String, String>,
        @Body networkAddVoucherRequest: NetworkAddVoucherRequest
    ): Single<NetworkCart>

    /**
     * The voucher id goes into the URL path rather than a body; Retrofit URL-encodes it by
     * default.
     */
    @DELETE("cart/vouchers/{voucherId}")
    fun deleteVoucherFromCart(
        @HeaderMap headers: Map<String, String>,
        @Path("voucherId") voucherId: String
    ): Single<NetworkCart>

    /**
     * Shares the cart path with getCartDetails; only the HTTP method, POST versus GET, tells the
     * two apart.
     */
    @POST("cart")
    fun updateCart(
        @HeaderMap headers: Map<String, String>,
        @Body networkUpdateCart: NetworkUpdateCart
    ): Single<NetworkCart>
}
