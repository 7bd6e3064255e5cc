package com.obvador.app.client.domain.repository

import com.obvador.app.client.domain.model.WebAccountEvent
import io.reactivex.Observable

/**
 * The events of the account's web pages.
 */
interface AccountRepository2 {

    fun observeEvents(): Observable<WebAccountEvent>
}
