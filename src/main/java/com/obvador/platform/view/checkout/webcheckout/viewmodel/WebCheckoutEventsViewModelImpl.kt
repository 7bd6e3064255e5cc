/*
 * Subscribes to the page's checkout states and routes each state to a LiveData: Idle to
 * cartResetEvents, Error to poqResultEvents, Empty to checkoutCompletedEvents and Custom to
 * webCheckoutEventsLiveData. An Ordering state goes to handlePayment, whose submission failures
 * also land in poqResultEvents.
 */
package com.obvador.platform.view.checkout.webcheckout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.checkout.domain.interactor.ClearCart
import com.obvador.platform.component.webcheckout.domain.analytics.CheckoutAnalytics
import com.obvador.platform.component.webcheckout.domain.interactor.ObserveWebCheckout
import com.obvador.platform.component.webcheckout.domain.interactor.SubmitWebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutState
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * On payment the bag is cleared, the order tracked and submitted.
 */
class WebCheckoutEventsViewModelImpl(
    private val observeWebCheckout: ObserveWebCheckout,
    private val submitWebCheckoutOrder: SubmitWebCheckoutOrder,
    private val clearCart: ClearCart,
    private val webCheckoutAnalytics: CheckoutAnalytics,
    private val getUser: GetUser
) : DisposableViewModel(), WebCheckoutEventsViewModel {

    /**
     * True only from the start of an order submission until its result arrives; page states alone
     * never change it.
     */
    override val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Set before submission starts, so it holds the order even when submission later fails.
     */
    override val orderLiveData = MutableLiveData<WebCheckoutOrder>()

    override val poqResultEvents = SingleEventLiveData<PoqError>()

    override val cartResetEvents = SingleEventLiveData<Unit>()

    override val checkoutCompletedEvents = SingleEventLiveData<Unit>()

    override val webCheckoutEventsLiveData = MutableLiveData<WebCheckoutState.Custom>()

    override fun observeEvents() {
        // Moved to the main thread because handleEvent sets LiveData values directly.
        observeWebCheckout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleEvent)
            .addTo(disposables)
    }

    /**
     * Custom states are passed on whole, so observers read their own fields.
     */
    private fun handleEvent(event: WebCheckoutState) {
        when (event) {
            is WebCheckoutState.Idle -> cartResetEvents.value = Unit
            is WebCheckoutState.Error -> poqResultEvents.value = event.error
            is WebCheckoutState.Empty -> checkoutCompletedEvents.value = Unit
            is WebCheckoutState.Ordering -> handlePayment(event.order)
            is WebCheckoutState.Custom -> webCheckoutEventsLiveData.value = event
        }
    }

    private fun handlePayment(order: WebCheckoutOrder) {
        loadingLiveData.value = true
        orderLiveData.value = order
        // The cart is cleared before the submission, whatever its result.
        clearCart()
        webCheckoutAnalytics.trackOrder(order, getUser())
        submitWebCheckoutOrder.submit(order)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                loadingLiveData.value = false
                // A successful submission only ends loading; the order is already published.
                if (result is PoqResult.Failure) poqResultEvents.value = result.error
            }
            .addTo(disposables)
    }
}
