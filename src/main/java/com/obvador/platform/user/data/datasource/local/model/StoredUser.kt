/*
 * Room entity for the user table, keyed by app_identifier, holding credentials and token
 * ciphertexts with their IVs.
 */
package com.obvador.platform.user.data.datasource.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.obvador.platform.settings.UserScope

@Entity(tableName = "user", primaryKeys = ["app_identifier"])
class StoredUser(
    @ColumnInfo(name = "poq_user_id") val poqUserId: String,
    @ColumnInfo(name = "app_identifier") val appIdentifier: String,
    @ColumnInfo(name = "user_name") val username: String?,
    @ColumnInfo(name = "encrypted_password") val encryptedPassword: String?,
    @ColumnInfo(name = "encrypted_access_token") val encryptedAccessToken: String?,
    @ColumnInfo(name = "access_token_iv") val accessTokenIV: ByteArray?,
    @ColumnInfo(name = "encrypted_refresh_token") val encryptedRefreshToken: String?,
    @ColumnInfo(name = "refresh_token_iv") val refreshTokenIV: ByteArray?,
    @ColumnInfo(name = "external_id") val externalId: String?
) {

    companion object {
        /**
         * Builds the primary key for a row. Under ONE_USER_PER_APP_IDENTIFIER an identifier
         * "shop-uk" stays "shop-uk", giving one row per identifier; under ONE_USER_PER_APP every
         * identifier maps to the same constant, so all share a single row.
         */
        fun identifierFor(appIdentifier: String, userScope: UserScope): String =
            when (userScope) {
                UserScope.ONE_USER_PER_APP_IDENTIFIER -> appIdentifier
                UserScope.ONE_USER_PER_APP -> "unique"
            }
    }
}
