package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.PdpEvent
import com.obvador.app.client.domain.model.PdpWebEvent
import com.obvador.app.client.domain.repository.CheckoutRepository
import io.reactivex.Maybe
import io.reactivex.Observable

class PdpWebDataInteractor(
    private val pdpWebRepository: CheckoutRepository
) : PdpWebDataProvider {
    /**
     * The web view's events as the product page handles them: a successful exit navigates on, a
     * cancelled one goes back, and pings are dropped.
     */
    override operator fun invoke(): Observable<PdpEvent> =
        pdpWebRepository.observePdpEvents().flatMapMaybe { event ->
            when (event) {
                PdpWebEvent.Success -> Maybe.just<PdpEvent>(PdpEvent.Navigation)
                PdpWebEvent.Cancelled -> Maybe.just<PdpEvent>(PdpEvent.Back)
                PdpWebEvent.Ping -> Maybe.empty<PdpEvent>()
            }
        }
}
