package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice

import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkReportUserGeneratedContentBody
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContentItem
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.pagination.apiservice.SuspendPaginationApiService
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * User generated content API service.
 */
interface UserGeneratedContentApiService :
    SuspendPaginationApiService<NetworkUserGeneratedContentItem, NetworkUserGeneratedContent, UserGeneratedContentRequest> {
    /**
     * Submits a report for user generated content.
     *
     * @param headers Request headers.
     * @param body    Report payload.
     *
     * @return Result indicating report submission outcome.
     *
     */
    suspend fun reportUserGeneratedContent(
        headers: Map<String, String>,
        body: NetworkReportUserGeneratedContentBody,
    ): PoqResult<Unit, PoqError>
}
