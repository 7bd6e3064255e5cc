package com.obvador.app.platform.data.network.api.page.apis

import com.obvador.app.platform.data.network.api.page.models.NetworkPage
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The page api
 */
interface PageApi {

    /**
     * Gets the page
     */
    @GET("pages/{appId}/{pageId}")
    fun getPage(
        @Path("appId") appId: Int,
        @Path("pageId") pageId: Int
    ): Single<List<NetworkPage>>

    /**
     * Gets the page
     */
    @GET("pages/{appId}/{pageId}")
    fun getPage(
        @Path("appId") appId: Int,
        @Path("pageId") pageId: Int,
        @QueryMap options: Map<String, String>
    ): Single<List<NetworkPage>>

}
