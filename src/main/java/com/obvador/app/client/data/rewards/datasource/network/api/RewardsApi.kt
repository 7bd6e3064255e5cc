/*
 * Declares a Retrofit GET call to loyalty/rewards that sends the caller's headers and decodes the
 * response body into NetworkRewards.
 */
package com.obvador.app.client.data.rewards.datasource.network.api

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewards
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface RewardsApi {
    @GET("loyalty/rewards")
    suspend fun getRewards(@HeaderMap headers: Map<String, String>): NetworkRewards
}
