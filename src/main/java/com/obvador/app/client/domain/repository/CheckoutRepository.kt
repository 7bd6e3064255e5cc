package com.obvador.app.client.domain.repository

import com.obvador.app.client.domain.model.PdpWebEvent
import io.reactivex.Observable

/**
 * The events of the product page's web view.
 */
interface CheckoutRepository {

    fun observePdpEvents(): Observable<PdpWebEvent>
}
