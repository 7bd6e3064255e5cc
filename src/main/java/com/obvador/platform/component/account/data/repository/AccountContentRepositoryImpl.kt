package com.obvador.platform.component.account.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.apiservice.AccountContentApiService
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.account.domain.repository.AddressRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Repository to handle Account Content Data
 */
class AccountContentRepositoryImpl(
    accountContentApiService: AccountContentApiService,
    networkToDomainAccountContentListPoqResultMapper: Mapper<PoqResult<List<AccountContentItem>, PoqError>,
        PoqResult<NetworkAccountContentWrapper, PoqError>>,
    authenticationHeadersFactory: HeaderProvider,
    accountContentFilter: AccountContentFilter
) : AddressRepository {

    /**
     * Constructor arguments are kept in read-only fields under shorter names.
     */
    private val apiService = accountContentApiService
    private val listMapper = networkToDomainAccountContentListPoqResultMapper
    private val headersFactory = authenticationHeadersFactory
    private val contentFilter = accountContentFilter

    // Only the app id, app identifier and user are passed; the other headers keep their defaults
    private fun buildHeaders(authentication: Authentication): Map<String, String> =
        headersFactory.createHeaders(authentication.countryConfig.appId.toString(), authentication.countryConfig.appIdentifier,
            user = authentication.user)

    /**
     * The app id is sent twice: once as a header string and once as the request argument.
     * Filtering runs before mapping, so the list mapper only sees items allowed for
     * authentication.user. A failed result leaves the filter unchanged.
     */
    override fun getAddresses(authentication: Authentication): Single<PoqResult<List<AccountContentItem>, PoqError>> =
        apiService.getAccountContent(buildHeaders(authentication), authentication.countryConfig.appId)
            .map { contentFilter.filterContent(it, authentication.user) }
            .map { listMapper.map(it) }
}
