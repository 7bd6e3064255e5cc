/*
 * Defines a Retrofit GET on account/content that sends the caller's headers and emits one
 * NetworkAccountContentWrapper as a Single.
 */
package com.obvador.platform.component.account.data.datasource.network.api

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface AccountContentApi {

    @GET("account/content")
    fun getAccountContent(@HeaderMap headers: Map<String, String>): Single<NetworkAccountContentWrapper>
}
