package com.obvador.platform.component.account.data.datasource.network.api

import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT

/**
 * Api that retrieves and edits user details.
 */
interface ProfileApi {

    /**
     * get profile endpoint
     */
    @GET("account/profile")
    fun getProfile(@HeaderMap headers: Map<String, String>): Single<NetworkProfile>

    /**
     * update profile endpoint
     */
    @PUT("account/profile")
    fun updateProfile(
        @HeaderMap headers: Map<String, String>,
        @Body networkProfile: NetworkProfile
    ): Completable
}
