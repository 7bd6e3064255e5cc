package com.obvador.platform.component.usergeneratedcontent.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Repository facade for User Generated Content related operations.
 */
interface UserGeneratedContentRepository {

    /**
     * Fetches the [UserGeneratedContent] for the given [CountryConfig] and the provided [UserGeneratedContentRequest].
     *
     * @param countryConfig the [CountryConfig] to use for fetching the content
     * @param request the [UserGeneratedContentRequest] to use for fetching the content
     *
     * @return a [UserGeneratedContent] object with all the UGC
     */
    fun fetchContent(countryConfig: CountryConfig, request: UserGeneratedContentRequest): UserGeneratedContent

    /**
     * Submits the given [ReportUserGeneratedContentRequest].
     *
     * @param countryConfig the [CountryConfig] to use for submitting
     * @param request the [ReportUserGeneratedContentRequest] to submit
     */
    suspend fun submitContent(
        countryConfig: CountryConfig,
        request: ReportUserGeneratedContentRequest
    ): PoqResult<Unit, PoqError>
}
