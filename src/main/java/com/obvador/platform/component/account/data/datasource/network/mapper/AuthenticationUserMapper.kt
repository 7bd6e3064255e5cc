package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId

/**
 * Mapper to convert the [NetworkAuthentication] into [UserId].
 */
interface AuthenticationUserMapper {
    /**
     * Maps the [NetworkAuthentication] into [UserId] and [AuthTokens].
     *
     * @param networkAuthentication
     * @param currentUser
     */
    fun <T> mapAuthentication(
        networkAuthentication: NetworkAuthentication,
        currentUser: UserId
    ): T? where T : UserId, T : AuthTokens
}
