package com.obvador.platform.component.webcheckout.domain.repository

import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutState
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface that will communicate to the WebCheckout Service
 */
interface WebCheckoutRepository {

    /**
     * Call to fetch the checkout summary.
     */
    fun getCheckoutSummary(
        authentication: Authentication
    ): Single<PoqResult<WebCheckout, PoqError>>

    /**
     * Pushes the order to the WebCheckout Service
     */
    fun placeOrder(
        authentication: Authentication,
        webCheckoutOrder: WebCheckoutOrder
    ): Single<PoqResult<Unit, PoqError>>

    /**
     * Observes the order state updates
     */
    fun observeOrderUpdates(): Observable<WebCheckoutState>
}
