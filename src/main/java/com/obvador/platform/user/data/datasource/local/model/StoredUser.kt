package com.obvador.platform.user.data.datasource.local.model

import com.obvador.platform.settings.UserScope

class StoredUser(
    val poqUserId: String,
    val appIdentifier: String,
    val username: String?,
    val encryptedPassword: String?,
    val encryptedAccessToken: String?,
    val accessTokenIV: ByteArray?,
    val encryptedRefreshToken: String?,
    val refreshTokenIV: ByteArray?,
    val externalId: String?
) {

    companion object {
        /**
         * ONE_USER_PER_APP maps every app identifier to the same key, so all identifiers share one
         * stored user. The other scope keeps one per identifier.
         */
        fun identifierFor(appIdentifier: String, userScope: UserScope): String =
            when (userScope) {
                UserScope.ONE_USER_PER_APP_IDENTIFIER -> appIdentifier
                UserScope.ONE_USER_PER_APP -> "unique"
            }
    }
}
