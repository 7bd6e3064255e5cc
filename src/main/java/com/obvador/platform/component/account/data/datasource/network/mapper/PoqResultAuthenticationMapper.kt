package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId

/**
 * Mapper to convert the [PoqResult] into [UserId].
 */
interface PoqResultAuthenticationMapper {
    /**
     * Maps the [UserId] present on the [NetworkAuthentication] [PoqResult] to an equivalent
     * [PoqResult] containing an [UserId] inside.
     *
     * @param networkPoqResult [PoqResult] whose success body is a [NetworkAuthentication].
     * @param currentUser
     * @param credentials
     */
    fun <E> mapAuthResult(
        networkPoqResult: PoqResult<NetworkAuthentication, out E>,
        currentUser: UserId,
        credentials: Credentials
    ): PoqResult<UserId, E>
}
