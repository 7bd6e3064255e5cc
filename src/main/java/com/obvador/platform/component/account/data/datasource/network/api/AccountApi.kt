package com.obvador.platform.component.account.data.datasource.network.api

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCreateProfileRequest
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkMigrateUser
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Api used to login and manage the user account.
 */
interface AccountApi {

    /**
     * login emdpoint
     */
    @POST("account/login")
    fun login(
        @HeaderMap headers: Map<String, String>,
        @Body networkCredentials: NetworkCredentials
    ): Single<NetworkAuthentication>

    /**
     * logout emdpoint
     */
    @POST("account/logout")
    fun logout(@HeaderMap headers: Map<String, String>): Completable

    /**
     * Register endpoint
     */
    @POST("account/register")
    fun register(
        @HeaderMap headers: Map<String, String>,
        @Body networkCreateProfileRequest: NetworkCreateProfileRequest
    ): Single<NetworkAuthentication>

    /**
     * refresh tokens endpoint
     */
    @POST("account/refresh-token")
    fun refreshToken(
        @HeaderMap headers: Map<String, String>,
        @Body networkRefreshTokenRequest: NetworkRefreshTokenRequest
    ): Single<NetworkAuthentication>

    /**
     * migrate user endpoint
     */
    @POST("account/migrate")
    fun migrateCredentialsToTokenUser(
        @HeaderMap headers: Map<String, String>,
        @Body networkMigrateUser: NetworkMigrateUser
    ): Single<NetworkAuthentication>

    /**
     * Get cookies endpoint
     */
    @GET("account/cookies")
    fun getCookies(
        @HeaderMap headers: Map<String, String>
    ): Single<List<NetworkCookie>>

    /**
     * Create a guest token endpoint
     */
    @POST("account/guest-token")
    fun createGuestToken(@HeaderMap headers: Map<String, String>): Single<NetworkAuthentication>
}
