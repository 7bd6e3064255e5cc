package com.quatato.android.infrastructure.authentication

import com.quatato.android.domain.authentication.AuthenticationAccessToken
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.sdk.logging.LogEvent

/**
 * Actions for the authentication flow. Login, auto-login and remember-me fetch each have Start,
 * Success and Failure variants.
 */
sealed class AuthenticationState {

    /**
     * A null token is allowed here. Credentials may also be null in UpdateClientCredentials and
     * FetchRememberMeCredentialsSuccess.
     */
    data class UpdateAuthenticationAccessToken(val authenticationAccessToken: AuthenticationAccessToken?) : AuthenticationState()

    data class UpdateClientCredentials(var clientCredentials: ClientCredentials? = null) : AuthenticationState()

    object AuthenticationStart : AuthenticationState()

    data class PerformLoginStart(val clientCredentials: ClientCredentials, val rememberMe: Boolean) : AuthenticationState()

    data class PerformLoginSuccess(val authenticationAccessToken: AuthenticationAccessToken, val clientCredentials: ClientCredentials, val rememberMe: Boolean) : AuthenticationState()

    /**
     * Failure always carries a LogEvent code, while throwable and resultCode default to null when
     * the failure has no exception or result code.
     */
    data class PerformLoginFailure(val systemCode: LogEvent,
                                   val throwable: Throwable? = null,
                                   val resultCode: Int? = null) : AuthenticationState()

    object AutoLoginStart : AuthenticationState()

    data class AutoLoginSuccess(val authenticationAccessToken: AuthenticationAccessToken) : AuthenticationState()

    data class AutoLoginFailure(val systemCode: LogEvent,
                                val throwable: Throwable? = null,
                                val resultCode: Int? = null) : AuthenticationState()

    object ClearAuthentication : AuthenticationState()

    object FetchRememberMeCredentialsStart : AuthenticationState()

    data class FetchRememberMeCredentialsSuccess(val rememberMe: Boolean, val clientCredentials: ClientCredentials?) : AuthenticationState()

    data class FetchRememberMeCredentialsFailure(val systemCode: LogEvent, val throwable: Throwable?) : AuthenticationState()

    object PersistRememberMeCredentialsStart : AuthenticationState()

    data class PersistRememberMeCredentialsFailure(val systemCode: LogEvent, val throwable: Throwable?) : AuthenticationState()

}
