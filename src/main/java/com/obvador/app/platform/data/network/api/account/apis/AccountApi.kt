package com.obvador.app.platform.data.network.api.account.apis

import com.obvador.app.platform.data.network.api.account.models.NetworkAccessToken
import com.obvador.app.platform.data.network.api.account.models.NetworkCreateProfileRequest
import com.obvador.app.platform.data.network.api.account.models.NetworkLoginRequest
import com.obvador.app.platform.data.network.api.account.models.NetworkPostRefreshToken
import com.obvador.app.platform.data.network.api.account.models.NetworkProfile
import com.obvador.app.platform.data.network.api.account.models.NetworkUpdateProfileRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Network connection with the server.
 */
interface AccountApi {

    /**
     * Returns the object with the details of an account.
     */
    @POST("account/details/{appId}/{poqUserId}")
    fun getDetails(
        @Path("appId") appId: Int,
        @Path("poqUserId") poqUserId: String
    ): Single<NetworkProfile>

    /**
     * Returns the object with the details of an account.
     */
    @POST("account/login/{appId}/{poqUserId}")
    fun postLogin(
        @Path("appId") appId: Int,
        @Path("poqUserId") poqUserId: String,
        @Body networkLoginRequest: NetworkLoginRequest
    ): Single<NetworkProfile>

    /**
     * Returns the object with the details of an account.
     */
    @POST("account/register/{appId}/{poqUserId}")
    fun postRegister(
        @Path("appId") appId: Int,
        @Path("poqUserId") poqUserId: String,
        @Body networkCreateProfileRequest: NetworkCreateProfileRequest
    ): Single<NetworkProfile>

    /**
     * Returns the object with the details of an account.
     */
    @POST("account/update/{appId}/{poqUserId}")
    fun postUpdate(
        @Path("appId") appId: Int,
        @Path("poqUserId") poqUserId: String,
        @Body networkUpdateProfileRequest: NetworkUpdateProfileRequest
    ): Single<NetworkProfile>

    /**
     * Returns a new access token.
     */
    @POST("account/token/{appId}")
    fun postRefreshToken(
        @Path("appId") appId: Int,
        @Body networkPostRefreshToken: NetworkPostRefreshToken
    ): Single<NetworkAccessToken>
}
