/*
 * Builds the mapper from domain Credentials to NetworkCredentials by giving
 * DomainToNetworkCredentialsMapper a custom-data mapper resolved under a qualified name. That
 * dependency has the same Mapper<Map<String, Any>, Any> type that GenericMapMapperFactory returns.
 * Whichever binding carries this name decides how the credentials' custom data is mapped.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.DomainToNetworkCredentialsMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.domain.model.Credentials
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CredentialsDomainMapperFactory : Function2<Scope, ParametersHolder, Mapper<NetworkCredentials, Credentials>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<NetworkCredentials, Credentials> {
        val domainToNetworkCredentialsCustomDataMapper: Mapper<Map<String, Any>, Any> =
            scope.get(
                qualifier = named("domainToNetworkCredentialsCustomDataMapperName"),
            )
        return DomainToNetworkCredentialsMapper(domainToNetworkCredentialsCustomDataMapper)
    }
}
