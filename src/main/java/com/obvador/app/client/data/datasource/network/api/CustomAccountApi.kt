/*
 * Retrofit declarations for account login and token refresh. Each is a POST whose body is
 * serialized from the given request model and whose response is parsed into the same
 * authentication model, with headers taken from a caller-supplied map.
 */
package com.obvador.app.client.data.datasource.network.api

import com.obvador.app.client.data.datasource.network.model.LiverpoolFCNetworkAuthentication
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Internal, so only this module can reference this API.
 */
internal interface CustomAccountApi {

    /**
     * Login
     */
    @POST("account/login")
    fun login(@HeaderMap headers: Map<String, String>, @Body networkCredentials: NetworkCredentials): Single<LiverpoolFCNetworkAuthentication>

    /**
     * Refresh token
     */
    @POST("account/refresh-token")
    fun refreshToken(@HeaderMap headers: Map<String, String>, @Body networkRefreshTokenRequest: NetworkRefreshTokenRequest): Single<LiverpoolFCNetworkAuthentication>

}
