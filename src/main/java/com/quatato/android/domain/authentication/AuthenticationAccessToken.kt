package com.quatato.android.domain.authentication

/**
 * The OAuth2 access token the server issues for the client credentials.
 */
data class AuthenticationAccessToken(
    val accessToken: String?,
    val tokenType: String?
)
