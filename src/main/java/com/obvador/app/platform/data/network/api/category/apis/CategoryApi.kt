/*
 * Declares a Retrofit endpoint that returns the categories for an app and category ID as a list
 * inside an RxJava Single.
 */
package com.obvador.app.platform.data.network.api.category.apis

import com.obvador.app.platform.data.network.api.category.models.NetworkCategory
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CategoryApi {

    @GET("categories/{appId}/{categoryId}")
    fun getCategory(
        @Path("appId") appId: Int,
        @Path("categoryId") categoryId: Int
    ): Single<List<NetworkCategory>>

    /**
     * Uses the same path as the overload above, with each map entry appended as a query parameter,
     * so an empty map sends the same request.
     */
    @GET("categories/{appId}/{categoryId}")
    fun getCategory(
        @Path("appId") appId: Int,
        @Path("categoryId") categoryId: Int,
        @QueryMap options: Map<String,String>
    ): Single<List<NetworkCategory>>
}
