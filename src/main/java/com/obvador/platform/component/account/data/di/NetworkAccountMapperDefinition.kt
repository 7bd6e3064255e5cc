/*
 * Koin definition for AuthenticationUserMapper that returns a new NetworkAuthenticationUserMapper
 * without reading the scope or parameters.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.mapper.AuthenticationUserMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAuthenticationUserMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AccountMapperDefinition resolves this type from the scope as the inner mapper of its
 * NetworkAuthenticationResultMapper.
 */
internal object NetworkAccountMapperDefinition : Function2<Scope, ParametersHolder, AuthenticationUserMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthenticationUserMapper =
        NetworkAuthenticationUserMapper()
}
