/*
 * Declares the Retrofit POST to the relative "links" path, sending caller-supplied headers and a
 * NetworkWebUrl body and emitting one NetworkUriLink per call.
 */
package com.obvador.platform.component.links.data.datasource.network.api

import com.obvador.platform.component.links.data.datasource.network.model.NetworkUriLink
import com.obvador.platform.component.links.data.datasource.network.model.NetworkWebUrl
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

internal interface LinksApi {

    @POST("links")
    fun resolveWebLink(
        @HeaderMap headers: Map<String, String>,
        @Body networkWebUrl: NetworkWebUrl
    ): Single<NetworkUriLink>
}
