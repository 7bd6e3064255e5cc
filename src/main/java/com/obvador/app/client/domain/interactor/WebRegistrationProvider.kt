package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.WebAccountEvent
import io.reactivex.Observable as m

interface WebRegistrationProvider {
    /**
     * Invoked as a function; yields WebAccountEvent values wrapped in m.
     */
    operator fun invoke(): m<WebAccountEvent>
}
