/*
 * Builds a user with access and refresh tokens from a network authentication while keeping the
 * kind of the current user. A UserIdBase becomes a Token and a NamedUserId becomes a NamedToken,
 * each keeping poqUserId and taking the external user id. It returns null if either token is
 * missing.
 */
package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.model.UserId.NamedUserId
import com.obvador.platform.user.domain.model.UserId.NamedUserId.NamedToken
import com.obvador.platform.user.domain.model.UserId.UserIdBase
import com.obvador.platform.user.domain.model.UserId.UserIdBase.Token

/**
 * [AuthenticationUserMapper] implementation.
 */
class NetworkAuthenticationUserMapper : AuthenticationUserMapper {

    /**
     * Maps input to a non null [UserId] with [AuthTokens] if [NetworkAuthentication] has tokens.
     * If no tokens, returns null.
     */
    override fun <T> mapAuthentication(networkAuthentication: NetworkAuthentication, currentUser: UserId): T?
        where T : UserId, T : AuthTokens {
        // The nested lets make a null accessToken or a null refreshToken turn the whole result
        // null, so no half-filled user is built. The when has no else, so it compiles only because
        // its two branches cover every UserId.
        return networkAuthentication.accessToken?.let { accessToken ->
            networkAuthentication.refreshToken?.let { refreshToken ->
                val user = when (currentUser) {
                    is UserIdBase -> Token(
                        poqUserId = currentUser.poqUserId,
                        accessToken = accessToken,
                        refreshToken = refreshToken,
                        externalId = networkAuthentication.externalUserId
                    )
                    is NamedUserId -> NamedToken(
                        poqUserId = currentUser.poqUserId,
                        username = currentUser.username,
                        accessToken = accessToken,
                        refreshToken = refreshToken,
                        externalId = networkAuthentication.externalUserId
                    )
                }
                // T is erased, so this cast is not checked here. The object's real type is Token
                // or NamedToken, chosen by currentUser rather than by T.
                user as T
            }
        }
    }
}
