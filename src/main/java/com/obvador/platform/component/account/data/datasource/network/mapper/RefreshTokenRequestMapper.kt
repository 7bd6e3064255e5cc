/*
 * Builds the network body for a token refresh from the domain auth tokens.
 */
package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import com.obvador.platform.user.domain.model.AuthTokens

/**
 * Mapper for [NetworkRefreshTokenRequest] from [AuthTokens].
 */
class RefreshTokenRequestMapper : Mapper<NetworkRefreshTokenRequest, AuthTokens> {
    /**
     * Only refreshToken is read from origin, so it is the single value placed in the request.
     */
    override fun map(origin: AuthTokens): NetworkRefreshTokenRequest = NetworkRefreshTokenRequest(
        refreshToken = origin.refreshToken
    )
}
