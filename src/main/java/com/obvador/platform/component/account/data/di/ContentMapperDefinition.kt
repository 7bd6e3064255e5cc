/*
 * Koin definition that produces a PoqResultAuthenticationMapper by wrapping the scope's
 * AuthenticationToUserMapper in a NetworkAuthenticationPoqResultMapper.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.mapper.AuthenticationToUserMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAuthenticationPoqResultMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.PoqResultAuthenticationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentMapperDefinition : Function2<Scope, ParametersHolder, PoqResultAuthenticationMapper> {
    /**
     * The parameters go unused, each call builds a new wrapper, and resolution fails if the scope
     * has no AuthenticationToUserMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PoqResultAuthenticationMapper =
        NetworkAuthenticationPoqResultMapper(scope.get<AuthenticationToUserMapper>())
}
