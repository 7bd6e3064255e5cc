package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.PdpEvent
import io.reactivex.Observable

interface PdpWebDataProvider {
    /**
     * Invoked as a function; yields PdpEvent values wrapped in Observable.
     */
    operator fun invoke(): Observable<PdpEvent>
}
