/*
 * Describes a Retrofit GET request that fetches home banners for an app id, with caller-supplied
 * headers and query parameters.
 */
package com.obvador.platform.component.banner.data.datasource.network.api

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface BannerApi {
    /**
     * The appId value fills the {appId} path segment.
     */
    @GET("banners/{appId}")
    fun getHomeBanners(
        @Path("appId") appId: Int,
        @HeaderMap headers: Map<String, String>,
        @QueryMap options: Map<String, String>
    ): Single<List<NetworkBanner>>
}
