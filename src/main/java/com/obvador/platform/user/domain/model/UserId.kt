package com.obvador.platform.user.domain.model

/**
 * This class represents a user id, either on its own or as part of the user token.
 */
sealed class UserId(open val poqUserId: String) {

    /**
     * The email the user signed in with (a named user's username); empty for a guest.
     */
    val email: String get() = (this as? NamedUserId)?.username.orEmpty()

    /**
     * Ids without a username. Both Token variants implement AuthTokens, so checking `is
     * AuthTokens` covers base and named users alike.
     */
    sealed class UserIdBase(override open val poqUserId: String) :
        UserId(poqUserId) {

        /**
         * User without auth tokens
         */
        data class Id(
            override val poqUserId: String
        ) : UserIdBase(poqUserId)

        /**
         * User with auth tokens
         */
        data class Token(
            override val poqUserId: String,
            override val accessToken: String,
            override val refreshToken: String,
            val externalId: String?
        ) : UserIdBase(poqUserId), AuthTokens
    }

    /**
     * Ids that carry a username. Credentials holds an encrypted password instead of auth tokens.
     */
    sealed class NamedUserId(override val poqUserId: String, open val username: String) :
        UserId(poqUserId) {
        /**
         * Named user without auth tokens
         */
        data class Credentials(
            override val poqUserId: String,
            override val username: String,
            val encryptedPassword: String
        ) : NamedUserId(poqUserId, username)

        /**
         * Named user with auth tokens
         */
        data class NamedToken(
            override val poqUserId: String,
            override val username: String,
            override val accessToken: String,
            override val refreshToken: String,
            val externalId: String?
        ) : NamedUserId(poqUserId, username), AuthTokens
    }
}
