package com.obvador.app.client.domain.repository

import com.obvador.app.client.domain.model.WebAccountEvent
import io.reactivex.Observable

/**
 * The events of the account's web pages.
 */
interface WebAccountEventRepository {

    fun observeEvents(): Observable<WebAccountEvent>
}
