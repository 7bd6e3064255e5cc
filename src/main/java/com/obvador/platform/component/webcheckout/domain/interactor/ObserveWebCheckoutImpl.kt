package com.obvador.platform.component.webcheckout.domain.interactor

import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutState
import com.obvador.platform.component.webcheckout.domain.repository.WebCheckoutRepository
import io.reactivex.Observable

/**
 * [ObserveWebCheckoutImpl] is the implementation of [ObserveWebCheckout] to observe the web checkout
 * feature state.
 *
 * @property webCheckoutRepository the [WebCheckoutRepository] instance
 */
internal class ObserveWebCheckoutImpl(
    private val webCheckoutRepository: WebCheckoutRepository
) : ObserveWebCheckout {

    /**
     * No authentication is read here; the repository stream is returned unchanged, so its
     * emissions, errors and termination are entirely the repository's.
     */
    override fun invoke(): Observable<WebCheckoutState> =
        webCheckoutRepository.observeOrderUpdates()
}
