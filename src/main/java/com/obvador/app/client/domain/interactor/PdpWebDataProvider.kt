package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.PdpEvent
import io.reactivex.Observable as m

interface PdpWebDataProvider {
    /**
     * Invoked as a function; yields PdpEvent values wrapped in m.
     */
    operator fun invoke(): m<PdpEvent>
}
