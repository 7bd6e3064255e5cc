/*
 * Returns a new RefreshTokenRequestMapper on every call, giving a Mapper from AuthTokens to
 * NetworkRefreshTokenRequest. It takes no dependencies from the scope and ignores any parameters.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.RefreshTokenRequestMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import com.obvador.platform.user.domain.model.AuthTokens
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshTokenRequestMapperFactory : Function2<Scope, ParametersHolder, Mapper<NetworkRefreshTokenRequest, AuthTokens>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<NetworkRefreshTokenRequest, AuthTokens> {
        return RefreshTokenRequestMapper()
    }
}
