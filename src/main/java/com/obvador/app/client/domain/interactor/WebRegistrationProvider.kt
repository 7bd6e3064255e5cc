package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.WebAccountEvent
import io.reactivex.Observable

interface WebRegistrationProvider {
    /**
     * Invoked as a function; yields WebAccountEvent values wrapped in Observable.
     */
    operator fun invoke(): Observable<WebAccountEvent>
}
