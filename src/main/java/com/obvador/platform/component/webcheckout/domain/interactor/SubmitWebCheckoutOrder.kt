package com.obvador.platform.component.webcheckout.domain.interactor

import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * [SubmitWebCheckoutOrder] defines the operation that will perform in order to place the web checkout
 * order.
 */
interface SubmitWebCheckoutOrder {

    /**
     * Observes the [PoqResult] response from order placement result.
     */
    fun submit(webCheckoutOrder: WebCheckoutOrder): Single<PoqResult<Unit, PoqError>>
}
