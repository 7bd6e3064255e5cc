/*
 * Declares the link contract: one call resolves a web URL for a country configuration into a URI
 * link asynchronously, and another turns a URI link into a deep link synchronously.
 */
package com.obvador.platform.component.links.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.model.WebUrl
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Obtain a valid deep link from an url.
 */
interface LinkRepository {
    /**
     * Delivers success or a PoqError inside the Single rather than as an error signal.
     */
    fun resolveLink(countryConfig: CountryConfig, webUrl: WebUrl): Single<PoqResult<UriLink, PoqError>>
    fun toLink(uri: UriLink): PoqResult<DeepLink, PoqError>
}
