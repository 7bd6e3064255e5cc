/*
 * Actions for the SDK's authentication steps: a manual login, an auto login, fetching and
 * persisting the remember-me credentials, and clearing. Most steps come as a Start action followed
 * by a Success or Failure action, and the Update actions carry a single new token or credentials
 * value.
 */
package com.quatato.android.infrastructure.authentication

import com.quatato.android.domain.authentication.AuthenticationAccessToken
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.sdk.logging.LogEvent

sealed class AuthenticationAction {

    data class UpdateAuthenticationAccessToken(val authenticationAccessToken: AuthenticationAccessToken?) : AuthenticationAction()

    /**
     * clientCredentials is a var that defaults to null, so this action can be created empty and
     * given its credentials afterwards.
     */
    data class UpdateClientCredentials(var clientCredentials: ClientCredentials? = null) : AuthenticationAction()

    object AuthenticationStart : AuthenticationAction()

    data class PerformLoginStart(val clientCredentials: ClientCredentials, val rememberMe: Boolean) : AuthenticationAction()

    /**
     * Carries the credentials and the rememberMe flag of the login together with the token, so
     * that one action holds everything the login produced.
     */
    data class PerformLoginSuccess(val authenticationAccessToken: AuthenticationAccessToken, val clientCredentials: ClientCredentials, val rememberMe: Boolean) : AuthenticationAction()

    /**
     * systemCode is always set, while throwable and resultCode may each be null, as when a failure
     * has an HTTP code but no exception.
     */
    data class PerformLoginFailure(val systemCode: LogEvent,
                                   val throwable: Throwable? = null,
                                   val resultCode: Int? = null) : AuthenticationAction()

    object AutoLoginStart : AuthenticationAction()

    data class AutoLoginSuccess(val authenticationAccessToken: AuthenticationAccessToken) : AuthenticationAction()

    data class AutoLoginFailure(val systemCode: LogEvent,
                                val throwable: Throwable? = null,
                                val resultCode: Int? = null) : AuthenticationAction()

    object ClearAuthentication : AuthenticationAction()

    object FetchRememberMeCredentialsStart : AuthenticationAction()

    /**
     * clientCredentials may be null even when the fetch succeeds, for example when nothing was
     * stored.
     */
    data class FetchRememberMeCredentialsSuccess(val rememberMe: Boolean, val clientCredentials: ClientCredentials?) : AuthenticationAction()

    data class FetchRememberMeCredentialsFailure(val systemCode: LogEvent, val throwable: Throwable?) : AuthenticationAction()

    object PersistRememberMeCredentialsStart : AuthenticationAction()

    data class PersistRememberMeCredentialsFailure(val systemCode: LogEvent, val throwable: Throwable?) : AuthenticationAction()

}
