package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.PdpEvent
import com.obvador.app.client.domain.repository.CheckoutRepository
import io.reactivex.Observable as m

class PdpWebDataInteractor(
    private val pdpWebRepository: CheckoutRepository
) : PdpWebDataProvider {
    /**
     * Delegates to the checkout repository's observeEvents with no filtering or mapping.
     */
    override operator fun invoke(): m<PdpEvent> =
        pdpWebRepository.observeEvents()
}
