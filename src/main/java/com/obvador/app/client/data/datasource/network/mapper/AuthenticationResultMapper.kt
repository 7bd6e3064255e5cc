package com.obvador.app.client.data.datasource.network.mapper

import com.obvador.app.client.data.datasource.network.model.LiverpoolFCNetworkAuthentication
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId

/**
 * Auth result mapper
 */
interface AuthenticationResultMapper {

    /**
     * Maps Network authentication to domain user authentication
     *
     * @param networkPoqResult PoqResult containing network authentication or error
     * @param currentUser current logged user
     * @param credentials user credentials
     *
     * @return PoqResult with user return
     */
    fun <E> mapAuthResultWithCredentials(
        networkPoqResult: PoqResult<LiverpoolFCNetworkAuthentication, E>,
        currentUser: UserId,
        credentials: Credentials
    ): PoqResult<UserId, E>
}
