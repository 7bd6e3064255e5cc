/*
 * Retrofit calls for search predictions, each returning a Single that emits the parsed body once
 * or fails.
 */
package com.obvador.app.platform.data.network.api.product.search.apis

import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictions
import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionsV1
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Predictive search.
 */
interface SearchApi {

    @GET("search/predictions")
    fun getPredictions(@Query("keyword") keyword: String): Single<NetworkSearchPredictions>

    /**
     * appId fills the path and keyword the query, so appId 3 with keyword "red" requests
     * search/predictive/3?keyword=red.
     */
    @GET("search/predictive/{appId}")
    fun getPredictionsV1(@Path("appId") appId: Int, @Query("keyword") keyword: String): Single<NetworkSearchPredictionsV1>
}
