package com.obvador.platform.component.links.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.data.datasource.network.apiservice.LinksApiService
import com.obvador.platform.component.links.data.datasource.network.model.NetworkUriLink
import com.obvador.platform.component.links.data.datasource.network.model.NetworkWebUrl
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.model.WebUrl
import com.obvador.platform.component.links.domain.repository.LinkRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Remote [LinkRepository] implementation.
 *
 * @param uriLinkToDeepLinkMapper [Mapper] used to transform [UriLink] into [DeepLink].
 * @param linksApiService the api services to perform the links network requests.
 * @param authenticationHeadersFactory the factory that creates the authentication headers for the requests.
 * @param networkToDomainUriLinkPoqResultMapper [Mapper] used to transform a [PoqResult] of [NetworkUriLink] into a [PoqResult] of [UriLink].
 * @param domainToNetworkWebUrlMapper [Mapper] used to transform [WebUrl] into [NetworkWebUrl].
 *
 */
class RemoteLinkRepository(
    private val uriLinkToDeepLinkMapper: Mapper<DeepLink?, UriLink>,
    private val linksApiService: LinksApiService,
    private val authenticationHeadersFactory: HeaderProvider,
    private val networkToDomainUriLinkPoqResultMapper: Mapper<PoqResult<UriLink, PoqError>, PoqResult<NetworkUriLink, PoqError>>,
    private val domainToNetworkWebUrlMapper: Mapper<NetworkWebUrl, WebUrl>
) : LinkRepository {

    /**
     * Headers are rebuilt from countryConfig on every call. The mapper converts the whole
     * PoqResult, so both Success and Failure from the network reach the caller in domain form.
     */
    override fun resolveLink(countryConfig: CountryConfig, webUrl: WebUrl): Single<PoqResult<UriLink, PoqError>> =
        this.linksApiService.resolveWebLink(buildAuthHeaders(countryConfig), domainToNetworkWebUrlMapper.map(webUrl))
            .map { networkToDomainUriLinkPoqResultMapper.map(it) }

    /**
     * A null from the mapper means this UriLink has no DeepLink. It becomes Failure(Unavailable)
     * rather than an exception.
     */
    override fun toLink(uri: UriLink): PoqResult<DeepLink, PoqError> =
        uriLinkToDeepLinkMapper.map(uri)
            ?.let { deepLink -> PoqResult.Success(deepLink) }
            ?: PoqResult.Failure(PoqError.Unavailable)

    //region Private
    /**
     * Generates headers for the request based on the country config passed as parameter.
     *
     * @param countryConfig the config that is used to get the request headers.
     */
    private fun buildAuthHeaders(countryConfig: CountryConfig): Map<String, String> =
        authenticationHeadersFactory.createHeaders(countryConfig.appId.toString(), countryConfig.appIdentifier)

    //endregion
}
