/*
 * Rebuilds a domain UserId from a StoredUser row by testing which columns are filled, in a fixed
 * order. Token columns are decrypted with the injected TextEncryptor; if either token cannot be
 * decrypted, the whole mapping returns null rather than falling back to another subtype. It
 * reverses the column patterns written by DomainUserToStoredUserMapper.
 */
package com.obvador.platform.user.data.datasource.local.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.encryption.TextEncryptor
import com.obvador.platform.user.data.datasource.local.model.StoredUser
import com.obvador.platform.user.domain.model.UserId

/**
 * Maps storage [StoredUser] into domain [UserId]
 */
internal class StoredUserToDomainUserMapper(private val encryption: TextEncryptor) : Mapper<UserId?, StoredUser> {

    override fun map(origin: StoredUser): UserId? =
        when {
            // Checked first, so a row with username and password becomes Credentials even if token
            // columns are also filled.
            origin.username != null && origin.encryptedPassword != null ->
                UserId.NamedUserId.Credentials(
                    poqUserId = origin.poqUserId,
                    username = origin.username,
                    encryptedPassword = origin.encryptedPassword
                )
            // Needs username and all four token columns; a username with neither password nor full
            // tokens falls through to Id.
            hasExternalCredentials(origin) ->
                fromExternalEncryptedUser(origin)
            // Needs username null and all four token columns present; rows with only some token
            // columns set end as an anonymous Id.
            hasOnlyEncryptedCredentials(origin) ->
                fromEncryptedUser(origin)
            else ->
                fromAnonymousUser(origin)
        }

    private fun fromAnonymousUser(origin: StoredUser): UserId =
        UserId.UserIdBase.Id(origin.poqUserId)

    /**
     * Returns null when either token cannot be decrypted.
     */
    private fun fromEncryptedUser(origin: StoredUser): UserId.UserIdBase.Token? {
        // The non-null assertions hold because map calls this only after
        // hasOnlyEncryptedCredentials has confirmed all four columns.
        val decryptedAccessToken: String? = encryption.decrypt(
            encryptedText = origin.encryptedAccessToken!!,
            iv = origin.accessTokenIV!!
        )
        val decryptedRefreshToken: String? = encryption.decrypt(
            encryptedText = origin.encryptedRefreshToken!!,
            iv = origin.refreshTokenIV!!
        )
        // Example: a decryptable access token with an undecryptable refresh token gives null, and
        // map returns null for the row.
        if (decryptedAccessToken != null && decryptedRefreshToken != null) {
            return UserId.UserIdBase.Token(
                poqUserId = origin.poqUserId,
                accessToken = decryptedAccessToken,
                refreshToken = decryptedRefreshToken,
                externalId = origin.externalId
            )
        } else {
            return null
        }
    }

    /**
     * Returns null when either token cannot be decrypted.
     */
    private fun fromExternalEncryptedUser(origin: StoredUser): UserId.NamedUserId.NamedToken? {
        // The assertions here and on username hold because map calls this only after
        // hasExternalCredentials has checked those columns.
        val decryptedAccessToken = encryption.decrypt(
            encryptedText = origin.encryptedAccessToken!!,
            iv = origin.accessTokenIV!!
        )
        val decryptedRefreshToken = encryption.decrypt(
            encryptedText = origin.encryptedRefreshToken!!,
            iv = origin.refreshTokenIV!!
        )
        if (decryptedAccessToken != null && decryptedRefreshToken != null) {
            return UserId.NamedUserId.NamedToken(
                poqUserId = origin.poqUserId,
                username = origin.username!!,
                accessToken = decryptedAccessToken,
                refreshToken = decryptedRefreshToken,
                externalId = origin.externalId
            )
        } else {
            return null
        }
    }

    private fun hasExternalCredentials(origin: StoredUser): Boolean {
        return origin.username != null &&
                origin.encryptedAccessToken != null &&
                origin.accessTokenIV != null &&
                origin.encryptedRefreshToken != null &&
                origin.refreshTokenIV != null
    }

    private fun hasOnlyEncryptedCredentials(origin: StoredUser): Boolean {
        return origin.username == null &&
                origin.encryptedAccessToken != null &&
                origin.accessTokenIV != null &&
                origin.encryptedRefreshToken != null &&
                origin.refreshTokenIV != null
    }
}
