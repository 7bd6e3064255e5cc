/*
 * Declares one Retrofit GET that fetches the home banners for an app id.
 */
package com.obvador.app.client.data.network.api

import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface LiverpoolFCBannerApi {

    /**
     * appId fills the path segment, and every entry in options is appended as a query parameter.
     */
    @GET("banners/{appId}")
    fun getHomeBanners(
        @Path("appId") appId: Int,
        @HeaderMap headers: Map<String, String>,
        @QueryMap options: Map<String, String>,
    ): Single<List<LiverpoolFCNetworkBanner>>
}
