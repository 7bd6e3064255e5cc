package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.model.UserId.NamedUserId.NamedToken

/**
 * [AuthenticationToUserMapper] implementation to map
 * [NetworkAuthentication] objects to a domain user as [UserId].
 */
class NetworkToDomainAuthenticationMapperImpl : AuthenticationToUserMapper {

    /**
     * Maps input parameters to get a user with tokens if [networkAuthentication] data has tokens,
     * otherwise returns [currentUser].
     */
    override fun mapAuthenticatedUser(
        networkAuthentication: NetworkAuthentication?,
        currentUser: UserId,
        credentials: Credentials
    ) = networkAuthentication?.accessToken?.let { accessToken ->
        networkAuthentication.refreshToken?.let { refreshToken ->
            NamedToken(
                poqUserId = currentUser.poqUserId,
                username = credentials.username,
                accessToken = accessToken,
                refreshToken = refreshToken,
                externalId = networkAuthentication.externalUserId
            )
        }
    } ?: currentUser
}
