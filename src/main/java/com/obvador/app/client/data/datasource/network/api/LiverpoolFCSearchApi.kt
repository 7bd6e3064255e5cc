/*
 * Retrofit GET returning keyword search suggestions as strings, with count sent as 10 unless
 * given.
 */
package com.obvador.app.client.data.datasource.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface LiverpoolFCSearchApi {
    @GET("search/suggestions")
    fun getSuggestions(
        @Query("keyword") keyword: String,
        @Query("count") count: Int = 10
    ): Single<List<String>>
}
