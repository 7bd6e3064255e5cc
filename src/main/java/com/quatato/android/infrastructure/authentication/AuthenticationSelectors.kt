/*
 * Reads authentication values out of SdkState through selectors that all start from one base
 * selector for the authenticationState slice. The Boolean selectors use `== true`, so a missing
 * slice reads as false, while the others return nullable values that are null when the slice is
 * absent. loginRequiredSelector combines six flags, and the top-level functions let callers
 * evaluate a selector directly on a state. JvmName exposes these top-level members to Java as
 * AuthenticationSelectors.
 */
@file:JvmName("AuthenticationSelectors")

package com.quatato.android.infrastructure.authentication

import com.quatato.android.domain.authentication.AuthenticationAccessToken
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.infrastructure.configuration.isConfigured
import com.quatato.android.infrastructure.features.sdkmode.isInPreviewModeSelector
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.combineSafeSelectors
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector

/**
 * Tolerates a null state as well as a null slice, returning null in either case.
 */
private val authenticationStateSelector = Selector<SdkState, AuthenticationState?> {
    it?.authenticationState
}

/**
 * Reads false when no slice exists.
 */
internal val rememberMeSelector: Selector<SdkState, Boolean> =
    createSafeSelector(authenticationStateSelector) { state ->
        state?.rememberMe == true
    }

/**
 * For example, after AutoLoginFailure the token is null, so hasAccessToken is false. If the SDK is
 * configured, a manual login happened earlier, remember-me is on, preview mode is active and no
 * login is running, then loginRequiredSelector yields true.
 */
private val accessTokenSelector: Selector<SdkState, AuthenticationAccessToken?> =
    createUnsafeSelector(authenticationStateSelector) { authenticationState ->
        authenticationState?.authenticationAccessToken
    }

/**
 * Null when the slice is absent, or after PerformLoginFailure or a configuration update.
 */
internal val credentialsSelector: Selector<SdkState, ClientCredentials?> =
    createUnsafeSelector(authenticationStateSelector) { state ->
        state?.clientCredentials
    }

/**
 * Reflects the reducer's sticky manual-login flag; reads false when no slice exists.
 */
internal val hasManuallyAuthenticatedSelector: Selector<SdkState, Boolean> =
    createSafeSelector(authenticationStateSelector) { authenticationState ->
        authenticationState
            ?.hasManuallyAuthenticatedOnce == true
    }

/**
 * Holds the result code from the last PerformLoginFailure; it is cleared by AuthenticationStart or
 * PerformLoginStart.
 */
internal val resultCodeSelector: Selector<SdkState, Int?> =
    createUnsafeSelector(authenticationStateSelector) { state ->
        state?.authenticationResultCode
    }

/**
 * Feeds the not-running condition of loginRequiredSelector.
 */
internal val isAuthenticatingSelector: Selector<SdkState, Boolean> =
    createSafeSelector(authenticationStateSelector) { state ->
        state?.isAuthenticating == true
    }

/**
 * Null unless a login failure recorded a throwable.
 */
internal val errorSelector: Selector<SdkState, Throwable?> =
    createUnsafeSelector(authenticationStateSelector) { state ->
        state?.throwable
    }

/**
 * Feeds loginRequiredSelector. It becomes true only when the token is gone, a manual login has
 * happened, remember-me is on, the SDK is configured and in a preview mode, and no login is
 * running.
 */
internal val hasAccessTokenSelector: Selector<SdkState, Boolean> =
    createSafeSelector(accessTokenSelector) { authenticationAccessToken ->
        authenticationAccessToken != null
    }

// Combines configuration, token, remember-me, SDK mode and in-progress state into one flag.
internal val loginRequiredSelector: Selector<SdkState, Boolean> = combineSafeSelectors(
    isConfigured,
    hasAccessTokenSelector,
    hasManuallyAuthenticatedSelector,
    rememberMeSelector,
    isInPreviewModeSelector,
    isAuthenticatingSelector
) { configured, hasAccessToken, hasManuallyAuthenticatedOnce, rememberMe, isInPreviewMode, isAuthenticating ->
    configured &&
        !hasAccessToken &&
        hasManuallyAuthenticatedOnce &&
        rememberMe &&
        isInPreviewMode &&
        !isAuthenticating
}

/**
 * Evaluates the selector against the given state directly.
 */
internal fun isRememberMe(state: SdkState): Boolean = rememberMeSelector(state)

internal fun getAccessToken(state: SdkState): AuthenticationAccessToken? = accessTokenSelector(state)

internal fun getCredentials(state: SdkState): ClientCredentials? = credentialsSelector(state)
