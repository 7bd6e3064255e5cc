/*
 * Koin definition that answers a request for PoqResultUserMapper with a
 * NetworkAuthenticationResultMapper, wrapping whatever AuthenticationUserMapper the scope
 * provides.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.mapper.AuthenticationUserMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAuthenticationResultMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.PoqResultUserMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountMapperDefinition : Function2<Scope, ParametersHolder, PoqResultUserMapper> {
    /**
     * The parameters are ignored, and each call resolves the inner mapper from the scope and
     * constructs a new outer mapper around it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PoqResultUserMapper =
        NetworkAuthenticationResultMapper(scope.get<AuthenticationUserMapper>())
}
