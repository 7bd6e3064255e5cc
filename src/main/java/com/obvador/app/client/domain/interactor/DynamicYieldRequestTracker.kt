/*
 * Sends a purchase event for the given request to the Dynamic Yield repository, together with
 * authentication info.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.DynamicYieldRequest
import com.obvador.app.client.domain.repository.DynamicYieldRepository
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class DynamicYieldRequestTracker(
    private val dynamicYieldRepository: DynamicYieldRepository,
    private val getAuthentication: GetAuthenticationInfo,
) {

    /**
     * Authentication is read at call time, so a Single that is built now and subscribed later
     * carries the info from when it was built.
     */
    fun sendRequest(request: DynamicYieldRequest): Single<PoqResult<Unit, PoqError>> =
        dynamicYieldRepository.sendPurchaseEvent(getAuthentication(), request)
}
