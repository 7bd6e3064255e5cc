/*
 * Koin definition supplying AuthenticationToUserMapper as a fresh
 * NetworkToDomainAuthenticationMapperImpl, reading nothing from the scope or the parameters.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.mapper.AuthenticationToUserMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkToDomainAuthenticationMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ContentMapperDefinition resolves this same type when it builds its wrapping mapper.
 */
internal object ContentMapperImplDefinition : Function2<Scope, ParametersHolder, AuthenticationToUserMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthenticationToUserMapper =
        NetworkToDomainAuthenticationMapperImpl()
}
