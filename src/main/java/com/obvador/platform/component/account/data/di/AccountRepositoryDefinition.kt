/*
 * Supplies the ProfileRepository definition as a NetworkProfileRepository, built from the profile
 * API service, the authentication headers factory and two mappers looked up by name.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.repository.NetworkProfileRepository
import com.obvador.platform.component.account.domain.repository.ProfileRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Each named qualifier must match an existing registration string exactly, or Koin throws when
 * this definition runs.
 */
internal val AccountRepositoryDefinition: Definition<ProfileRepository> = {
    NetworkProfileRepository(
        profileApiService = get(),
        authenticationHeadersFactory = get(),
        networkToDomainProfilePoqResultMapper = get(
            named("networkToDomainProfilePoqResultMapperName")
        ),
        domainToNetworkProfileMapper = get(
            named("domainToNetworkProfileMapperName")
        )
    )
}
