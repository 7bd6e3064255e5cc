/*
 * Koin definition for Mapper<NetworkProfile, Profile> that looks up a custom-data mapper
 * registered under a string qualifier and passes it to DomainToNetworkProfileMapper.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.DomainToNetworkProfileMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.Profile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkProfileMapperDefinition : Function2<Scope, ParametersHolder, Mapper<NetworkProfile, Profile>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<NetworkProfile, Profile> {
        // A named lookup does not fall back to an unqualified registration of the same type, so
        // the qualifier string must match the registration exactly or resolution fails.
        val customDataMapper = scope.get<Mapper<Map<String, Any>, Any>>(named("domainToNetworkProfileCustomDataMapperName"))
        return DomainToNetworkProfileMapper(customDataMapper)
    }
}
