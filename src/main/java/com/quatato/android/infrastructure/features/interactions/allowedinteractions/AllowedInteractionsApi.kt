package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The allowed interactions of a site's touchpoint; a 304 answers an ETag that is still current.
 */
interface AllowedInteractionsApi {
    @GET("one/allowed-interactions/{siteKey}")
    fun retrieve(
        @Path("siteKey") siteKey: String,
        @Query("uri") uri: String,
        @Query("query") query: String?,
        @Header("If-None-Match") etag: String?
    ): Call<AllowedInteractionsResponse>
}
