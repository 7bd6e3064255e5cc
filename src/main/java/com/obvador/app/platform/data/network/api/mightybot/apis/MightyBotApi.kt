/*
 * Declares Retrofit GET calls that fetch a list of config items for an app id, returned as an
 * RxJava Observable; one overload also appends caller-supplied query parameters.
 */
package com.obvador.app.platform.data.network.api.mightybot.apis

import com.obvador.app.platform.data.network.api.mightybot.models.NetworkConfigItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface MightyBotApi {

    @GET("settings/config/{appId}/0")
    fun getSettings(@Path("appId") appId: Int): Observable<List<NetworkConfigItem>>

    @GET("settings/config/{appId}/0")
    fun getSettings(
        @Path("appId") appId: Int,
        @QueryMap options: Map<String, String>
    ): Observable<List<NetworkConfigItem>>
}
