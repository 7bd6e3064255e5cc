/*
 * Immutable snapshot of authentication status: remember-me flags, token and client credentials,
 * progress flags, and the last result code, log event and throwable.
 */
package com.quatato.android.infrastructure.authentication

import com.quatato.android.domain.authentication.AuthenticationAccessToken
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.sdk.logging.LogEvent

/**
 * Defaults describe a state with no token, no credentials and no authentication in progress.
 */
data class AuthenticationState(
    val rememberMe: Boolean = false,
    val isLoadingRememberMe: Boolean = false,
    val authenticationAccessToken: AuthenticationAccessToken? = null,
    val clientCredentials: ClientCredentials? = null,
    val hasManuallyAuthenticatedOnce: Boolean = false,
    val systemCode: LogEvent? = null,
    val throwable: Throwable? = null,
    val authenticationResultCode: Int? = null,
    val isAuthenticating: Boolean = false
)
