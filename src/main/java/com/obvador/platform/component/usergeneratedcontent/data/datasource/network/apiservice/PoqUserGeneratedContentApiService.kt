/*
 * Runs each UserGeneratedContentApi call inside runPoqSuspendCatching with the error mapper's map
 * function, so callers get a PoqResult. The first page is built from a
 * UserGeneratedContentRequest, and later pages are fetched by URL.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.ErrorMapper
import com.obvador.app.platform.data.network.apiservice.runPoqSuspendCatching
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.api.UserGeneratedContentApi
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.RequestHeadersMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkReportUserGeneratedContentBody
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

internal class PoqUserGeneratedContentApiService(
    private val userGeneratedContentApi: UserGeneratedContentApi,
    private val poqErrorMapper: ErrorMapper,
    private val userGeneratedContentRequestToMapMapper: RequestHeadersMapper
) : UserGeneratedContentApiService {
    override suspend fun getPageByUrlCoroutines(
        headers: Map<String, String>,
        pageUrl: String
    ): PoqResult<NetworkUserGeneratedContent, PoqError> = runPoqSuspendCatching(poqErrorMapper::map) {
        userGeneratedContentApi.getUserGeneratedContentPage(headers, pageUrl.removePrefix("/"))
    }

    override suspend fun getFirstPageCoroutines(
        headers: Map<String, String>,
        request: UserGeneratedContentRequest
    ): PoqResult<NetworkUserGeneratedContent, PoqError> = runPoqSuspendCatching(poqErrorMapper::map) {
        // The map built from the request fills the @QueryMap parameter, so its entries become URL
        // query parameters. The headers argument is sent separately.
        userGeneratedContentApi.getUserGeneratedContent(headers, userGeneratedContentRequestToMapMapper.toHeaders(request))
    }

    override suspend fun reportUserGeneratedContent(
        headers: Map<String, String>,
        body: NetworkReportUserGeneratedContentBody
    ): PoqResult<Unit, PoqError> = runPoqSuspendCatching(poqErrorMapper::map) {
        // Success is Unit, so the caller learns only whether the report succeeded or which
        // PoqError it got.
        userGeneratedContentApi.reportUserGeneratedContent(headers, body)
    }
}
