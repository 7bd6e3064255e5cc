/*
 * Builds a named user identity from a user id and profile, choosing the variant by whether the
 * profile carries an access token.
 */
package com.obvador.app.platform.domain.mapper

import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.model.UserId.NamedUserId
import javax.inject.Inject

class UserMapperImpl @Inject constructor() : UserMapper {

    override fun toUser(
        userId: String,
        profile: Profile
    ): UserId =
        when (profile.accessToken.isEmpty()) {
            // With no access token, the username and encrypted password are used as credentials.
            true ->
                NamedUserId.Credentials(
                    poqUserId = userId,
                    username = profile.username,
                    encryptedPassword = profile.encryptedPassword
                )
            // Any non-empty token selects the token variant, with externalId left null.
            false ->
                NamedUserId.NamedToken(
                    poqUserId = userId,
                    username = profile.username,
                    accessToken = profile.accessToken,
                    refreshToken = profile.refreshToken,
                    externalId = null
                )
        }
}
