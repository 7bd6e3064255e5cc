/*
 * Sends a user's email to the Dynamic Yield repository together with the current authentication
 * info.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.repository.DynamicYieldRepository
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class DynamicYieldByEmail(
    private val dynamicYieldRepository: DynamicYieldRepository,
    private val getAuthentication: GetAuthenticationInfo,
) {

    /**
     * getAuthentication() runs when this method is called, not when the returned Single is
     * subscribed.
     */
    fun getDynamicYieldByEmail(email: String): Single<PoqResult<Unit, PoqError>> =
        dynamicYieldRepository.updateUserEmail(email, getAuthentication())
}
