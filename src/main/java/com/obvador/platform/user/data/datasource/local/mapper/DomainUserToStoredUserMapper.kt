/*
 * Turns a domain UserId into a StoredUser row for local storage, picking one of four builders by
 * the id's subtype. Every builder keys the row through StoredUser.identifierFor, so the user scope
 * decides whether rows are kept per app identifier or shared. Token ids have both tokens encrypted
 * through the injected TextEncryptor, and each ciphertext is stored beside the IV returned with
 * it. The columns left null differ per subtype, and StoredUserToDomainUserMapper reads that null
 * pattern to rebuild the same subtype.
 */
package com.obvador.platform.user.data.datasource.local.mapper

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.encryption.EncryptedData
import com.obvador.platform.encryption.TextEncryptor
import com.obvador.platform.settings.UserScope
import com.obvador.platform.user.data.datasource.local.model.StoredUser
import com.obvador.platform.user.domain.model.UserId

/**
 * Maps domain [UserId] into storage [StoredUser]
 */
class DomainUserToStoredUserMapper(private val encryption: TextEncryptor) : StoredUserMapper {

    /**
     * The when has no else branch, so it must list every UserId subtype; adding a subtype stops
     * compilation until a builder for it is added here.
     */
    override fun toStoredUser(user: UserId, countryConfig: CountryConfig, userScope: UserScope): StoredUser =
        when (user) {
            is UserId.UserIdBase.Id -> fromAnonymousUser(user, countryConfig, userScope)
            is UserId.UserIdBase.Token -> fromEncryptedUser(user, countryConfig, userScope)
            is UserId.NamedUserId.Credentials -> fromExternalUser(user, countryConfig, userScope)
            is UserId.NamedUserId.NamedToken -> fromExternalEncryptedUser(user, countryConfig, userScope)
        }

    /**
     * Username plus encrypted password and no token columns: the reverse mapper's first branch
     * matches exactly this shape and restores Credentials. The password is copied as is and not
     * passed through the encryptor.
     */
    private fun fromExternalUser(
        user: UserId.NamedUserId.Credentials,
        countryConfig: CountryConfig,
        userScope: UserScope
    ): StoredUser =
        StoredUser(
            poqUserId = user.poqUserId,
            appIdentifier = StoredUser.identifierFor(countryConfig.appIdentifier, userScope),
            username = user.username,
            encryptedPassword = user.encryptedPassword,
            encryptedAccessToken = null,
            accessTokenIV = null,
            encryptedRefreshToken = null,
            refreshTokenIV = null,
            externalId = null
        )

    /**
     * All optional columns stay null, which matches none of the reverse mapper's credential
     * checks, so the row reads back as a plain Id.
     */
    private fun fromAnonymousUser(
        user: UserId.UserIdBase.Id,
        countryConfig: CountryConfig,
        userScope: UserScope
    ): StoredUser =
        StoredUser(
            poqUserId = user.poqUserId,
            appIdentifier = StoredUser.identifierFor(countryConfig.appIdentifier, userScope),
            username = null,
            encryptedPassword = null,
            encryptedAccessToken = null,
            accessTokenIV = null,
            encryptedRefreshToken = null,
            refreshTokenIV = null,
            externalId = null
        )

    /**
     * The token's external id goes to externalId and username stays null, so the reverse mapping
     * restores Token rather than NamedToken.
     */
    private fun fromEncryptedUser(
        user: UserId.UserIdBase.Token,
        countryConfig: CountryConfig,
        userScope: UserScope
    ): StoredUser {
        // Each token is encrypted in its own call; the reverse mapper decrypts each ciphertext
        // with the IV stored next to it, so the pairs must not be mixed.
        val encryptedAccessToken: EncryptedData = encryption.encrypt(user.accessToken)
        val encryptedRefreshToken: EncryptedData = encryption.encrypt(user.refreshToken)
        return StoredUser(
            poqUserId = user.poqUserId,
            appIdentifier = StoredUser.identifierFor(countryConfig.appIdentifier, userScope),
            username = null,
            encryptedPassword = null,
            encryptedAccessToken = encryptedAccessToken.encryptedText,
            accessTokenIV = encryptedAccessToken.iv,
            encryptedRefreshToken = encryptedRefreshToken.encryptedText,
            refreshTokenIV = encryptedRefreshToken.iv,
            externalId = user.externalId
        )
    }

    private fun fromExternalEncryptedUser(
        user: UserId.NamedUserId.NamedToken,
        countryConfig: CountryConfig,
        userScope: UserScope
    ): StoredUser {
        // Same encryption as for Token, but username is set and password stays null, so on reading
        // the row fails the Credentials check and passes hasExternalCredentials, restoring
        // NamedToken.
        val encryptedAccessToken: EncryptedData = encryption.encrypt(user.accessToken)
        val encryptedRefreshToken: EncryptedData = encryption.encrypt(user.refreshToken)
        return StoredUser(
            poqUserId = user.poqUserId,
            appIdentifier = StoredUser.identifierFor(countryConfig.appIdentifier, userScope),
            username = user.username,
            encryptedPassword = null,
            encryptedAccessToken = encryptedAccessToken.encryptedText,
            accessTokenIV = encryptedAccessToken.iv,
            encryptedRefreshToken = encryptedRefreshToken.encryptedText,
            refreshTokenIV = encryptedRefreshToken.iv,
            externalId = user.externalId
        )
    }
}
