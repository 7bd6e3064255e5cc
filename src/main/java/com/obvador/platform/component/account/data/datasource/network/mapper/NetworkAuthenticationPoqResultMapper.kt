package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId

/**
 * [PoqResultAuthenticationMapper] implementation.
 */
class NetworkAuthenticationPoqResultMapper(
    private val networkToDomainAuthenticationMapper: AuthenticationToUserMapper
) : PoqResultAuthenticationMapper {

    /**
     * Maps a [PoqResult] of [NetworkAuthentication] to an authenticated user as [UserId].
     */
    override fun <E> mapAuthResult(
        networkPoqResult: PoqResult<NetworkAuthentication, E>,
        currentUser: UserId,
        credentials: Credentials
    ): PoqResult<UserId, E> = when (networkPoqResult) {
        is PoqResult.Success -> PoqResult.Success(
            networkToDomainAuthenticationMapper.mapAuthenticatedUser(networkPoqResult.value, currentUser, credentials)
        )
        is PoqResult.Failure -> networkPoqResult
    }

}
