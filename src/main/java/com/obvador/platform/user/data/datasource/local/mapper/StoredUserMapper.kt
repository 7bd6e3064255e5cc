package com.obvador.platform.user.data.datasource.local.mapper

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.settings.UserScope
import com.obvador.platform.user.data.datasource.local.model.StoredUser
import com.obvador.platform.user.domain.model.UserId

/**
 * Maps domain [UserId] into storage [StoredUser]
 */
fun interface StoredUserMapper {

    /**
     * Maps [user] and [countryConfig] into a [StoredUser]
     */
    fun toStoredUser(user: UserId, countryConfig: CountryConfig, userScope: UserScope): StoredUser

}
