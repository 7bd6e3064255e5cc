/*
 * Declares the streams a web checkout screen observes while the page runs; none of them receives
 * values until observeEvents has been called.
 */
package com.obvador.platform.view.checkout.webcheckout.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutState
import com.obvador.platform.poqresult.PoqError

/**
 * Follows what the checkout page reports: payment, errors, closing, and custom events.
 */
interface WebCheckoutEventsViewModel {

    val loadingLiveData: LiveData<Boolean>

    val orderLiveData: LiveData<WebCheckoutOrder>

    val poqResultEvents: LiveData<PoqError>

    val cartResetEvents: LiveData<Unit>

    val checkoutCompletedEvents: LiveData<Unit>

    val webCheckoutEventsLiveData: LiveData<WebCheckoutState.Custom>

    /**
     * Starts listening to the page's states; in the implementation each call adds another
     * subscription.
     */
    fun observeEvents()
}
