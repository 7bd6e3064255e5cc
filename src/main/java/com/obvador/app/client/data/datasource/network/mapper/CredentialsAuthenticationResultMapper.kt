/*
 * Turns a network login result into a domain user result. On success the payload is first
 * converted to the platform NetworkAuthentication and then combined with the current user and
 * credentials. On failure the error passes through untouched.
 */
package com.obvador.app.client.data.datasource.network.mapper

import com.obvador.app.client.data.datasource.network.model.LiverpoolFCNetworkAuthentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.AuthenticationToUserMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResult.Failure
import com.obvador.platform.poqresult.PoqResult.Success
import com.obvador.platform.user.domain.model.UserId

/**
 * Base auth result mapper implementation
 */
class CredentialsAuthenticationResultMapper(
    private val networkToDomainAuthenticationMapper: AuthenticationToUserMapper,
    private val authenticationMapper: Mapper<NetworkAuthentication, LiverpoolFCNetworkAuthentication>
) : AuthenticationResultMapper {

    /**
     * The Failure branch returns the same object, so the error value of type E reaches the caller
     * unchanged; only Success produces a new wrapper holding the mapped user.
     */
    override fun <E> mapAuthResultWithCredentials(
        networkPoqResult: PoqResult<LiverpoolFCNetworkAuthentication, E>,
        currentUser: UserId,
        credentials: Credentials
    ) = when (networkPoqResult) {
        is Success -> Success(
            networkToDomainAuthenticationMapper.mapAuthenticatedUser(
                authenticationMapper.map(networkPoqResult.value),
                currentUser,
                credentials
            )
        )

        is Failure -> networkPoqResult
    }
}
