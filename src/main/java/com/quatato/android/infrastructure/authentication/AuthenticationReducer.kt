/*
 * Applies authentication actions, plus configuration updates, to the optional authenticationState
 * slice of SdkState, always producing new copies rather than mutating. Most branches copy the
 * existing slice, or build a fresh AuthenticationState holding only the action's fields when the
 * slice is null. AuthenticationStart, PerformLoginStart and ConfigurationAction.Update use only
 * `?.copy`, so a null slice stays null for them. Actions the reducer does not recognise yield
 * null, which the trailing elvis turns back into the unchanged currentState.
 */
package com.quatato.android.infrastructure.authentication

import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

/**
 * Each handled branch returns a non-null SdkState from copy, so the outer elvis only takes effect
 * for the else branch.
 */
internal fun getReducer(): Reducer<SdkState> = Reducer { currentState, action ->
    when (action) {
        is AuthenticationAction -> when (action) {
            // Clears the previous error details (system code, throwable, result code) without
            // touching isAuthenticating, the token or the credentials.
            AuthenticationAction.AuthenticationStart -> {
                currentState.copy(
                    authenticationState = currentState.authenticationState?.copy(
                        systemCode = null,
                        throwable = null,
                        authenticationResultCode = null
                    )
                )
            }
            // Raises the remember-me loading flag and creates the slice if none exists yet, so
            // later Success or Failure branches have something to update.
            AuthenticationAction.FetchRememberMeCredentialsStart -> {
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(isLoadingRememberMe = true)
                        ?: AuthenticationState(isLoadingRememberMe = true)
                )
            }
            // Only sets isAuthenticating to true; the token, credentials and remember-me values
            // are kept as they were.
            AuthenticationAction.ClearAuthentication -> {
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(isAuthenticating = true)
                        ?: AuthenticationState(isAuthenticating = true)
                )
            }
            // These actions change nothing, and the very same currentState instance is returned.
            AuthenticationAction.AutoLoginStart,
            AuthenticationAction.PersistRememberMeCredentialsStart,
            is AuthenticationAction.PersistRememberMeCredentialsFailure -> currentState
            is AuthenticationAction.FetchRememberMeCredentialsSuccess -> {
                // On the fresh-state path, isLoadingRememberMe is not passed, so it takes the
                // AuthenticationState constructor default.
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(
                            rememberMe = action.rememberMe,
                            clientCredentials = action.clientCredentials,
                            isLoadingRememberMe = false
                        )
                        ?: AuthenticationState(
                            rememberMe = action.rememberMe,
                            clientCredentials = action.clientCredentials
                        )
                )
            }
            is AuthenticationAction.FetchRememberMeCredentialsFailure -> {
                // Lowers the loading flag on failure as well, so it cannot stay raised after a
                // failed fetch.
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(isLoadingRememberMe = false)
                        ?: AuthenticationState(isLoadingRememberMe = false)
                )
            }
            is AuthenticationAction.UpdateClientCredentials -> {
                // Replaces only the credentials; null is stored as given.
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(clientCredentials = action.clientCredentials)
                        ?: AuthenticationState(clientCredentials = action.clientCredentials)
                )
            }
            is AuthenticationAction.UpdateAuthenticationAccessToken -> {
                // The flag is sticky: once it is true it stays true, and it becomes true whenever
                // a non-null token arrives. For example, false with a null token stays false,
                // false with a token becomes true, and true with a null token stays true.
                val hasManuallyAuthenticatedOnce = currentState
                    .authenticationState
                    ?.hasManuallyAuthenticatedOnce == true || action.authenticationAccessToken != null
                // A null token here clears the stored token while keeping
                // hasManuallyAuthenticatedOnce.
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(
                            authenticationAccessToken = action.authenticationAccessToken,
                            hasManuallyAuthenticatedOnce = hasManuallyAuthenticatedOnce
                        )
                        ?: AuthenticationState(
                            authenticationAccessToken = action.authenticationAccessToken,
                            hasManuallyAuthenticatedOnce = hasManuallyAuthenticatedOnce
                        )
                )
            }
            is AuthenticationAction.AutoLoginSuccess -> {
                // Unlike PerformLoginSuccess, this branch leaves hasManuallyAuthenticatedOnce
                // untouched, so an automatic login is not counted as a manual one.
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(
                            authenticationAccessToken = action.authenticationAccessToken,
                            isAuthenticating = false
                        )
                        ?: AuthenticationState(
                            authenticationAccessToken = action.authenticationAccessToken
                        )
                )
            }
            is AuthenticationAction.AutoLoginFailure -> {
                // Drops the token and ends the in-progress flag; a missing slice becomes a default
                // AuthenticationState().
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(
                            authenticationAccessToken = null,
                            isAuthenticating = false
                        )
                        ?: AuthenticationState()
                )
            }
            is AuthenticationAction.PerformLoginStart -> {
                // Marks a login as running and clears old error details. With no slice present,
                // nothing is created and isAuthenticating is not recorded.
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(
                            isAuthenticating = true,
                            systemCode = null,
                            throwable = null,
                            authenticationResultCode = null
                        )
                )
            }
            is AuthenticationAction.PerformLoginFailure -> {
                // Failure discards both the token and the credentials and stores the error
                // details. The fresh-state path sets only the three error fields.
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(
                            authenticationAccessToken = null,
                            systemCode = action.systemCode,
                            throwable = action.throwable,
                            authenticationResultCode = action.resultCode,
                            clientCredentials = null,
                            isAuthenticating = false
                        )
                        ?: AuthenticationState(
                            systemCode = action.systemCode,
                            throwable = action.throwable,
                            authenticationResultCode = action.resultCode
                        )
                )
            }
            is AuthenticationAction.PerformLoginSuccess -> {
                // Both paths set the same five fields, so the result is the same whether or not a
                // slice existed; any other existing fields are kept from the old slice.
                currentState.copy(
                    authenticationState = currentState
                        .authenticationState
                        ?.copy(
                            authenticationAccessToken = action.authenticationAccessToken,
                            clientCredentials = action.clientCredentials,
                            hasManuallyAuthenticatedOnce = true,
                            isAuthenticating = false,
                            rememberMe = action.rememberMe
                        )
                        ?: AuthenticationState(
                            authenticationAccessToken = action.authenticationAccessToken,
                            clientCredentials = action.clientCredentials,
                            hasManuallyAuthenticatedOnce = true,
                            isAuthenticating = false,
                            rememberMe = action.rememberMe
                        )
                )
            }
        }
        is ConfigurationAction.Update -> {
            // Any configuration update discards the token and credentials but keeps rememberMe and
            // hasManuallyAuthenticatedOnce; a null slice stays null.
            currentState.copy(
                authenticationState = currentState
                    .authenticationState
                    ?.copy(
                        authenticationAccessToken = null,
                        clientCredentials = null
                    )
            )
        }
        else -> {
            // Returning null here makes the trailing elvis hand back currentState untouched.
            null
        }
    } ?: currentState
}
