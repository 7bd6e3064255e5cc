package com.obvador.platform.user.data.datasource.local.mapper

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.user.data.datasource.local.model.LegacyStorageUser
import com.obvador.platform.user.data.datasource.local.model.StoredUser

/**
 * Maps [LegacyStorageUser] into storage [StoredUser]
 */
fun interface LegacyStoredUserMapper {

    /**
     * Maps [legacyStorageUser] and [countryConfig] into a [StoredUser]
     */
    fun toStoredUser(legacyStorageUser: LegacyStorageUser, countryConfig: CountryConfig): StoredUser

}
