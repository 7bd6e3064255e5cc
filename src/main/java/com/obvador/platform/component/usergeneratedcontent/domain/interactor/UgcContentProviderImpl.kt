/*
 * Fetches content through the repository, passing the current country config along with the
 * caller's request.
 */
package com.obvador.platform.component.usergeneratedcontent.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.component.usergeneratedcontent.domain.repository.UserGeneratedContentRepository

/**
 * Implementation of [UgcContentProvider].
 */
class UgcContentProviderImpl(
    private val getCurrentCountryConfig: GetCountryConfig,
    private val userGeneratedContentRepository: UserGeneratedContentRepository
) : UgcContentProvider {

    /**
     * The country config is read on each call through the GetCountryConfig invocation, and the
     * repository's result is returned unchanged; the call is synchronous and runs on the caller's
     * thread.
     */
    override fun fetchContent(request: UserGeneratedContentRequest): UserGeneratedContent {
        return userGeneratedContentRepository.fetchContent(
            countryConfig = getCurrentCountryConfig(),
            request = request
        )
    }
}
