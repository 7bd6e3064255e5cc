package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.WebAccountEvent
import com.obvador.app.client.domain.repository.AccountRepository2
import io.reactivex.Observable

class WebRegistrationInteractor(
    private val webRegistrationRepository: AccountRepository2
) : WebRegistrationProvider {
    /**
     * Exposes observeEvents as is; each invoke calls the repository again.
     */
    override operator fun invoke(): Observable<WebAccountEvent> =
        webRegistrationRepository.observeEvents()
}
