/*
 * Retrofit suspend endpoints for user-generated content. The first page comes from a fixed
 * relative path with a query map, later pages from a URL given at call time, and reports are
 * posted as a JSON-style request body. Every call takes caller-built headers.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.api

import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkReportUserGeneratedContentBody
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContent
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface UserGeneratedContentApi {
    @GET("usergeneratedcontent")
    suspend fun getUserGeneratedContent(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): NetworkUserGeneratedContent

    @GET
    suspend fun getUserGeneratedContentPage(
        @HeaderMap headers: Map<String, String>,
        @Url pageUrl: String,
        @QueryMap queryMap: Map<String, String> = emptyMap()
    ): NetworkUserGeneratedContent

    /**
     * Declares no response body, so only success or failure of the POST reaches the caller.
     */
    @POST("usergeneratedcontent/report")
    suspend fun reportUserGeneratedContent(
        @HeaderMap headers: Map<String, String>,
        @Body body: NetworkReportUserGeneratedContentBody
    )
}
