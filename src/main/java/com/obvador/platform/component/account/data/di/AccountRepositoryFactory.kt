/*
 * Builds the account content repository. It is returned as the AddressRepository type, but the
 * instance is an AccountContentRepositoryImpl. Four dependencies come from the scope: the content
 * API service, the result-level list mapper under a qualified name, the header provider and the
 * content filter. They are passed by name. The mapper has the shape
 * AccountContentListPoqResultMapperFactory produces, taking a PoqResult of the network wrapper and
 * giving a PoqResult of the domain list.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.apiservice.AccountContentApiService
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import com.obvador.platform.component.account.data.repository.AccountContentFilter
import com.obvador.platform.component.account.data.repository.AccountContentRepositoryImpl
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.account.domain.repository.AddressRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AccountRepositoryFactory :
    Function2<Scope, ParametersHolder, AddressRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AddressRepository {
        val apiService: AccountContentApiService = scope.get()
        // The qualifier is required because this mapper differs from other Mapper bindings only in
        // generic arguments, which Koin does not key on.
        val mapper: Mapper<PoqResult<List<AccountContentItem>, PoqError>, PoqResult<NetworkAccountContentWrapper, PoqError>> =
            scope.get(qualifier = named("networkToDomainAccountContentListPoqResultMapperName"))
        // The header provider is passed as the repository's authenticationHeadersFactory
        // parameter.
        val headerProvider: HeaderProvider = scope.get()
        val accountContentFilter: AccountContentFilter = scope.get()

        return AccountContentRepositoryImpl(
            accountContentApiService = apiService,
            networkToDomainAccountContentListPoqResultMapper = mapper,
            authenticationHeadersFactory = headerProvider,
            accountContentFilter = accountContentFilter,
        )
    }
}
