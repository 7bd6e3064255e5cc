/*
 * Exposes the repository's web account event stream as a callable provider, passing every event
 * through unfiltered and unchanged.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.WebAccountEvent
import com.obvador.app.client.domain.repository.WebAccountEventRepository
import io.reactivex.Observable

class WebRegistrationInteractor(
    private val webRegistrationRepository: WebAccountEventRepository
) : WebRegistrationProvider {
    override operator fun invoke(): Observable<WebAccountEvent> =
        webRegistrationRepository.observeEvents()
}
