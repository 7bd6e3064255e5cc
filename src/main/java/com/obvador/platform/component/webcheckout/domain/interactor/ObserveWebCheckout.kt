package com.obvador.platform.component.webcheckout.domain.interactor

import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutState
import io.reactivex.Observable

/**
 * [ObserveWebCheckout] defines the contract of the operation to observe the web checkout feature state.
 */
interface ObserveWebCheckout {

    /**
     * Observes [WebCheckoutState] items to handle the view.
     */
    operator fun invoke(): Observable<WebCheckoutState>
}
