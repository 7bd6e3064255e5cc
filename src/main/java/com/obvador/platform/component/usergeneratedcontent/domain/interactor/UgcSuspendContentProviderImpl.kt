/*
 * Sends a report request to the repository's submitContent together with the current country
 * config.
 */
package com.obvador.platform.component.usergeneratedcontent.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest
import com.obvador.platform.component.usergeneratedcontent.domain.repository.UserGeneratedContentRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Implementation of [UgcSuspendContentProvider].
 */
class UgcSuspendContentProviderImpl(
    private val getCurrentCountryConfig: GetCountryConfig,
    private val userGeneratedContentRepository: UserGeneratedContentRepository
) : UgcSuspendContentProvider {

    /**
     * The country config is read on each call, and the repository's PoqResult is returned as is,
     * so both success and error come straight from submitContent.
     */
    override suspend fun loadContent(request: ReportUserGeneratedContentRequest): PoqResult<Unit, PoqError> {
        return userGeneratedContentRepository.submitContent(
            countryConfig = getCurrentCountryConfig(),
            request = request
        )
    }
}
