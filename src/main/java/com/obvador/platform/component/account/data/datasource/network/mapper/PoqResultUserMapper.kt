package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId

/**
 * Mapper to convert the [NetworkAuthentication] into [UserId].
 */
interface PoqResultUserMapper {

    /**
     * Maps the [PoqResult] with body [NetworkAuthentication] into [UserId].
     *
     * @param networkPoqResult
     * @param currentUser
     */
    fun <T> mapResultToUser(
        networkPoqResult: PoqResult<NetworkAuthentication, out PoqError>,
        currentUser: UserId
    ): PoqResult<T, PoqError> where T : UserId, T : AuthTokens
}
