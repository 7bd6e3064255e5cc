/*
 * Declares Retrofit GET endpoints that fetch web JavaScript and CSS for an app and user ID, each
 * emitting the whole response body as one String through an RxJava Single.
 */
package com.obvador.app.platform.data.network.api.assets.apis

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface AssetsApi {

    @GET("/assets/web/js/{appId}/{poqUserId}")
    fun getWebJs(
        @Path("appId") appId: Int,
        @Path("poqUserId") poqUserId: String
    ): Single<String>

    @GET("/assets/web/css/{appId}/{poqUserId}")
    fun getWebCss(
        @Path("appId") appId: Int,
        @Path("poqUserId") poqUserId: String
    ): Single<String>
}
