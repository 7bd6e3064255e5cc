package com.obvador.platform.component.webcheckout.domain.interactor

import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * [GetWebCheckout] defines the operation that will perform in order to get the web checkout.
 */
interface GetWebCheckout {
    /**
     * Invokes to get the current web checkout summary.
     */
    operator fun invoke(): Single<PoqResult<WebCheckout, PoqError>>
}
