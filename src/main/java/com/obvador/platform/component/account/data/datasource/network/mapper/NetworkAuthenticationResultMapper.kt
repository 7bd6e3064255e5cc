/*
 * Turns a network authentication result into a result holding a user with tokens, for a user type
 * T that the caller picks. A failure is passed on unchanged. A success goes to the injected
 * AuthenticationUserMapper, and a null answer from it becomes a failure.
 */
package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId

/**
 * [PoqResultUserMapper] implementation.
 */
class NetworkAuthenticationResultMapper(private val mapper: AuthenticationUserMapper) : PoqResultUserMapper {

    /**
     * Maps a [PoqResult] of [NetworkAuthentication] to an authenticated user as [UserId].
     */
    override fun <T> mapResultToUser(
        networkPoqResult: PoqResult<NetworkAuthentication, PoqError>,
        currentUser: UserId
    ): PoqResult<T, PoqError> where T : UserId, T : AuthTokens = when (networkPoqResult) {
        is PoqResult.Success -> mapAuthenticatedUser(networkPoqResult, currentUser)
        is PoqResult.Failure -> networkPoqResult
    }

    // Fails with Unavailable when the response carries no tokens.
    private fun <T> mapAuthenticatedUser(
        networkPoqResult: PoqResult.Success<NetworkAuthentication>,
        currentUser: UserId
    ): PoqResult<T, PoqError> where T : UserId, T : AuthTokens =
        mapper.mapAuthentication<T>(networkPoqResult.value, currentUser)?.let {
            // Only a non-null user from mapAuthentication reaches this point, and
            // PoqResult.Success is never null, so the elvis below fires only on a null mapping.
            PoqResult.Success(it)
        } ?: PoqResult.Failure(PoqError.Unavailable)
}
