/*
 * Resolves a web URL to a DeepLink in two stages: LinkRepository.resolveLink turns the URL, scoped
 * by the current country config, into a UriLink, then DeepLinkFromUriLink maps that UriLink into a
 * DeepLink inside the Single's map.
 */
package com.obvador.platform.component.links.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.WebUrl
import com.obvador.platform.component.links.domain.repository.LinkRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal class DeepLinkFromWebUrlImpl(
    private val linkRepository: LinkRepository,
    private val currentCountryConfig: GetCountryConfig,
    private val deepLinkFromUriLink: DeepLinkFromUriLink
) : DeepLinkFromWebUrl {

    /**
     * The country config is read when resolve is called, not when the returned Single is
     * subscribed.
     */
    override fun resolve(
        webUrl: WebUrl
    ): Single<PoqResult<DeepLink, PoqError>> =
        linkRepository
            .resolveLink(currentCountryConfig.invoke(), webUrl)
            .map {
                // A first-stage failure is rebuilt because its success type changes from UriLink
                // to DeepLink.
                when (it) {
                    is PoqResult.Success -> deepLinkFromUriLink.resolve(it.value)
                    is PoqResult.Failure -> PoqResult.Failure(it.error)
                }
            }
}
