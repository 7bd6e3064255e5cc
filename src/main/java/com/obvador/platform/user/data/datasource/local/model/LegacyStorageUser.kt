/*
 * User record in the older storage shape, converted to StoredUser by LegacyUserToStoredUserMapper.
 */
package com.obvador.platform.user.data.datasource.local.model

data class LegacyStorageUser(
    val poqUserId: String,
    val userName: String?,
    val encryptedPassword: String?,
    val accessToken: String?
)
