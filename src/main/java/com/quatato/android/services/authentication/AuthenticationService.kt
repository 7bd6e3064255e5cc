package com.quatato.android.services.authentication

import com.quatato.android.domain.authentication.AuthenticationResult
import com.quatato.android.domain.authentication.ClientCredentials

/**
 * Exchanges client credentials for an access token; null credentials mean those in state.
 */
interface AuthenticationService {
    fun authenticate(clientCredentials: ClientCredentials?): AuthenticationResult
}
