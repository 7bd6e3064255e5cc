/*
 * Retrofit endpoints for product lists: a fixed search call driven by query parameters, and a call
 * whose relative URL is supplied per request with optional extra query parameters.
 */
package com.obvador.platform.component.product.list.data.datasource.network.api

import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface ProductListApi {

    @GET("search")
    fun getProductList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): Single<NetworkProductList>

    /**
     * The empty default lets next-page URLs be fetched without added parameters.
     */
    @GET
    fun getProductListPage(
        @HeaderMap headers: Map<String, String>,
        @Url pageUrl: String,
        @QueryMap queryMap: Map<String, String> = emptyMap()
    ): Single<NetworkProductList>
}
