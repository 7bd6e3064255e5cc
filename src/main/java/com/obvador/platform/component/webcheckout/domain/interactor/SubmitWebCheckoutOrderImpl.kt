package com.obvador.platform.component.webcheckout.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.repository.WebCheckoutRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * [SubmitWebCheckoutOrderImpl] is the implementation of [SubmitWebCheckoutOrder]
 *
 * @property getAuthentication the [GetAuthenticationInfo] interactor to know if logged in
 * @property webCheckoutRepository the [WebCheckoutRepository] instance
 */
internal class SubmitWebCheckoutOrderImpl(
    private val getAuthentication: GetAuthenticationInfo,
    private val webCheckoutRepository: WebCheckoutRepository
) : SubmitWebCheckoutOrder {

    /**
     * The authentication info is read when submit is called, not when the returned Single is
     * subscribed, so re-subscribing or retrying that Single reuses the same value.
     */
    override fun submit(webCheckoutOrder: WebCheckoutOrder): Single<PoqResult<Unit, PoqError>> {
        return webCheckoutRepository.placeOrder(getAuthentication(), webCheckoutOrder)
    }
}
