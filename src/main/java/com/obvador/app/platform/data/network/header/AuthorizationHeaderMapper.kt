/*
 * Turns a UserId into the value of the Authorization header. Both token kinds give "Bearer " plus
 * the access token, credentials give a Basic value built by the injected encoder, and a plain id
 * gives null.
 */
package com.obvador.app.platform.data.network.header

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.util.StringEncoder
import com.obvador.platform.user.domain.model.UserId
import javax.inject.Inject

class AuthorizationHeaderMapper @Inject constructor(private val encoder: StringEncoder) : Mapper<String?, UserId> {
    override fun map(origin: UserId): String? {
        // The when is an expression with no else branch, so a new UserId subtype will not compile
        // until it gets a case here.
        return when (origin) {
            // a plain id carries no credentials, so no Authorization header is sent
            is UserId.UserIdBase.Id -> null
            is UserId.UserIdBase.Token -> String.format("Bearer %s", origin.accessToken)
            is UserId.NamedUserId.Credentials -> toBasicHeader(origin)
            is UserId.NamedUserId.NamedToken -> String.format("Bearer %s", origin.accessToken)
        }
    }

    private fun toBasicHeader(user: UserId.NamedUserId.Credentials): String? {
        // Username and encryptedPassword are joined with a colon before encoding, e.g. "ann" and
        // "x9" become "ann:x9".
        return "Basic " + encoder.encode(user.username + ":" + user.encryptedPassword)
    }
}
