/*
 * Supplies the UserRepository definition as a NetworkAccountRepository with nine dependencies.
 * Five are resolved by inferred type, and four are resolved by named qualifier.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.repository.NetworkAccountRepository
import com.obvador.platform.component.account.domain.repository.UserRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The qualifier strings do not always follow the parameter names. For example, the cookie mapper
 * is looked up as networkToDomainCookieMapperListPoqResultName. Each string must match its
 * registration exactly, or resolution fails when this definition runs.
 */
internal val AccountRepositoryImplDefinition: Definition<UserRepository> = {
    NetworkAccountRepository(
        accountApiService = get(),
        authenticationHeadersFactory = get(),
        domainToNetworkCreateProfileRequest = get(),
        networkToDomainAuthenticationPoqResultMapper = get(),
        domainToNetworkCredentialsMapper = get(
            named("domainToNetworkCredentialsMapperName")
        ),
        domainToNetworkRefreshTokenRequestMapper = get(
            named("domainToNetworkRefreshTokenRequestMapper")
        ),
        networkToDomainRefreshTokenPoqResultMapper = get(),
        domainToNetworkMigrateUserMapper = get(
            named("domainToNetworkMigrateUserMapperMapperName")
        ),
        networkToDomainCookieListPoqResultMapper = get(
            named("networkToDomainCookieMapperListPoqResultName")
        )
    )
}
