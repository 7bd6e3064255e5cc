package com.obvador.app.client.data.datasource.network.mapper

import com.obvador.app.client.data.datasource.network.model.LiverpoolFCNetworkAuthentication
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId

/**
 * Auth result mapper
 */
interface UserAuthenticationResultMapper {

    /**
     * Maps Network authentication to domain user tokens
     *
     * @param networkPoqResult PoqResult containing network authentication or error
     * @param currentUser current logged user
     *
     * @return PoqResult with user tokens
     */
    fun <T> mapAuthResultWithUser(
        networkPoqResult: PoqResult<LiverpoolFCNetworkAuthentication, PoqError>,
        currentUser: UserId
    ): PoqResult<T, PoqError> where T : UserId, T : AuthTokens
}
