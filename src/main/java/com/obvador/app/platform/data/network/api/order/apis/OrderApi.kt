/*
 * Declares Retrofit GET endpoints that return RxJava Singles. One fetches a single order's details
 * by app id and order id, with poqUserId as a query parameter. The other fetches the order history
 * list by app id and poqUserId, both in the path.
 */
package com.obvador.app.platform.data.network.api.order.apis

import com.obvador.app.platform.data.network.api.order.models.NetworkOrder
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApi {
    @GET("order/{appId}/{orderId}")
    fun getOrderDetails(
        @Path("appId") appId: Int,
        @Path("orderId") orderId: String,
        @Query("poqUserId") poqUserId: String
    ): Single<NetworkOrder>

    @GET("orders/{appId}/{poqUserId}")
    fun getOrderHistoryList(
        @Path("appId") appId: Int,
        @Path("poqUserId") poqUserId: String
    ): Single<List<NetworkOrder>>
}
