/*
 * Builds the mapper for profile-creation requests by composing three domain-to-network mappers,
 * each resolved by qualified name: one for credentials, one for the profile and one for custom
 * data as a Map<String, Any>. They go to DefaultCreateProfileRequestMapper as named arguments, so
 * customDataMapper receives the create-profile custom-data mapper. CredentialsDomainMapperFactory
 * builds a credentials mapper of the matching type. GenericMapMapperFactory returns an
 * EmptyMapMapper of the custom-data type.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.CreateProfileRequestMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.DefaultCreateProfileRequestMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AccountRequestMapperFactory : Function2<Scope, ParametersHolder, CreateProfileRequestMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CreateProfileRequestMapper {
        // All three dependencies are Mapper bindings, so each needs its own qualifier; without one
        // they could not be told apart.
        val domainToNetworkCredentialsMapper: Mapper<NetworkCredentials, Credentials> =
            scope.get(qualifier = named("domainToNetworkCredentialsMapperName"))
        val domainToNetworkProfileMapper: Mapper<NetworkProfile, Profile> =
            scope.get(qualifier = named("domainToNetworkProfileMapperName"))
        val domainToNetworkCreateProfileRequestCustomDataMapper: Mapper<Map<String, Any>, Any> =
            scope.get(qualifier = named("domainToNetworkCreateProfileRequestCustomDataMapperName"))

        return DefaultCreateProfileRequestMapper(
            domainToNetworkCredentialsMapper = domainToNetworkCredentialsMapper,
            domainToNetworkProfileMapper = domainToNetworkProfileMapper,
            customDataMapper = domainToNetworkCreateProfileRequestCustomDataMapper,
        )
    }
}
