package com.obvador.platform.user.domain.model

/**
 * This interface represents the auth tokens of a user.
 */
interface AuthTokens {
    /**
     * Implemented by the Token variants of both UserIdBase and NamedUserId.
     */
    val refreshToken: String
    val accessToken: String
}
