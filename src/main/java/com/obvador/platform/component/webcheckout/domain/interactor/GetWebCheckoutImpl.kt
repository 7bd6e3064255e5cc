package com.obvador.platform.component.webcheckout.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.component.webcheckout.domain.repository.WebCheckoutRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * [GetWebCheckoutImpl] is the implementation of [GetWebCheckout]
 *
 * @property getAuthentication the [GetAuthenticationInfo] interactor to know if logged in
 * @property webCheckoutRepository the [WebCheckoutRepository] instance
 */
internal class GetWebCheckoutImpl(
    private val getAuthentication: GetAuthenticationInfo,
    private val webCheckoutRepository: WebCheckoutRepository
) : GetWebCheckout {

    /**
     * The authentication info is read when invoke is called, not on subscription, so retrying the
     * returned Single still sends the value captured at that moment.
     */
    override fun invoke(): Single<PoqResult<WebCheckout, PoqError>> {
        return webCheckoutRepository.getCheckoutSummary(getAuthentication())
    }
}
