package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.user.domain.model.UserId

/**
 * Mapper to convert the [NetworkAuthentication] into [UserId].
 */
interface AuthenticationToUserMapper {
    /**
     * Maps the [UserId] present on [NetworkAuthentication] into [UserId].
     *
     * @param networkAuthentication
     * @param currentUser
     * @param credentials
     */
    fun mapAuthenticatedUser(
        networkAuthentication: NetworkAuthentication?,
        currentUser: UserId,
        credentials: Credentials
    ): UserId
}
