/*
 * Declares Retrofit endpoints for reporting purchase and signup events; both return Completable,
 * so only success or failure reaches callers.
 */
package com.obvador.app.client.data.network.api

import com.obvador.app.client.data.model.NetworkDynamicYieldPurchaseRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface DynamicYieldApi {

    /**
     * Caller-supplied headers are added to each request, and request is sent as the POST body.
     */
    @POST("dynamicyield/orderPurchased")
    fun trackPurchaseEvent(
        @HeaderMap headers: Map<String, String>,
        @Body request: NetworkDynamicYieldPurchaseRequest,
    ): Completable

    @GET("dynamicyield/userSignedUp")
    fun trackSignupEvent(
        @HeaderMap headers: Map<String, String>,
    ): Completable
}
