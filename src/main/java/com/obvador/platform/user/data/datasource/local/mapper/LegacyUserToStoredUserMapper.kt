/*
 * Converts a legacy stored user into a current StoredUser row, carrying over the id, username and
 * encrypted password.
 */
package com.obvador.platform.user.data.datasource.local.mapper

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.user.data.datasource.local.model.LegacyStorageUser
import com.obvador.platform.user.data.datasource.local.model.StoredUser

/**
 * Maps [LegacyStorageUser] into storage [StoredUser]
 */
class LegacyUserToStoredUserMapper : LegacyStoredUserMapper {

    /**
     * The raw app identifier is the key, which equals identifierFor under
     * ONE_USER_PER_APP_IDENTIFIER; all token columns stay null, so the row reads back as
     * Credentials or Id.
     */
    override fun toStoredUser(legacyStorageUser: LegacyStorageUser, countryConfig: CountryConfig): StoredUser =
        StoredUser(
            poqUserId = legacyStorageUser.poqUserId,
            appIdentifier = countryConfig.appIdentifier,
            username = legacyStorageUser.userName,
            encryptedPassword = legacyStorageUser.encryptedPassword,
            encryptedAccessToken = null,
            accessTokenIV = null,
            encryptedRefreshToken = null,
            refreshTokenIV = null,
            externalId = null
        )

}
