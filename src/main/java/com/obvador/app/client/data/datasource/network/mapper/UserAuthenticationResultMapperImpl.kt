/*
 * Turns a network token result into a domain result for the current user. A success payload is
 * converted to the platform NetworkAuthentication and then mapped with the current user. A null
 * from that mapping becomes an Unavailable failure, while network failures pass through unchanged.
 */
package com.obvador.app.client.data.datasource.network.mapper

import com.obvador.app.client.data.datasource.network.model.LiverpoolFCNetworkAuthentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.AuthenticationUserMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResult.Failure
import com.obvador.platform.poqresult.PoqResult.Success
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId

/**
 * Base auth result mapper implementation
 */
class UserAuthenticationResultMapperImpl(
    private val mapper: AuthenticationUserMapper,
    private val customNetworkAuthenticationMapper: Mapper<NetworkAuthentication,
            LiverpoolFCNetworkAuthentication>
) : UserAuthenticationResultMapper {

    override fun <T> mapAuthResultWithUser(
        networkPoqResult: PoqResult<LiverpoolFCNetworkAuthentication, PoqError>,
        currentUser: UserId
    ): PoqResult<T, PoqError> where T : UserId, T : AuthTokens = when (networkPoqResult) {
        is Success -> mapSuccessAuthentication(networkPoqResult, currentUser)

        is Failure -> networkPoqResult
    }

    /**
     * The caller's T must implement both UserId and AuthTokens; the mapped user is returned as
     * that T.
     */
    private fun <T> mapSuccessAuthentication(
        networkPoqResult: Success<LiverpoolFCNetworkAuthentication>,
        currentUser: UserId
    ): PoqResult<T, PoqError> where T : UserId, T : AuthTokens {
        @Suppress("UNCHECKED_CAST")
        val user: UserId? = mapper.mapAuthentication(
            customNetworkAuthenticationMapper.map(networkPoqResult.value),
            currentUser
        )

        // If mapAuthentication returns null, the caller receives Failure(PoqError.Unavailable),
        // not a network error, even though the request itself succeeded.
        val result = if (user != null) {
            Success(user as T)
        } else {
            Failure(PoqError.Unavailable)
        }
        return result
    }
}
