/*
 * Turns the stream of web checkout states into LiveData values and events for the checkout screen.
 * observeEvents subscribes once to the state stream, and handleWebCheckoutResponse routes each
 * state to the matching LiveData. An Ordering state goes to handlePayment, which publishes the
 * order, resets the cart count, tracks the order and submits it. After a successful submission it
 * refreshes the current user and sends a purchase request before handleCompleteWebCheckout
 * receives the result on the main thread. All subscriptions are added to disposables.
 */
package com.obvador.app.client.view.checkout.webcheckout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.client.domain.interactor.DynamicYieldRequestTracker
import com.obvador.app.client.view.checkout.webcheckout.mapper.DynamicYieldCartItemToWebCheckoutOrderItemMapper
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.account.domain.interactor.GetCurrentUser
import com.obvador.platform.component.checkout.domain.interactor.ClearCart
import com.obvador.platform.component.webcheckout.domain.analytics.CheckoutAnalytics
import com.obvador.platform.component.webcheckout.domain.interactor.ObserveWebCheckout
import com.obvador.platform.component.webcheckout.domain.interactor.SubmitWebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutState
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutEventsViewModel as WebCheckoutViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * ViewModel that is in charge to caputure the different events from a WebCheckout
 *
 * @property observeWebCheckoutEvents [ObserveWebCheckout], is in charge to provide
 * the checkout callbacks
 * @property completeWebCheckout [SubmitWebCheckoutOrder] is in charge to send to the BE the
 * order that triggers the ordering event
 * @property webCheckoutTracker [CheckoutAnalytics] to send the events related to this screen
 */
class WebCheckoutEventsViewModel(
    private val observeWebCheckoutEvents: ObserveWebCheckout,
    private val completeWebCheckout: SubmitWebCheckoutOrder,
    private val resetCartItemsCount: ClearCart,
    private val webCheckoutTracker: CheckoutAnalytics,
    private val getUser: GetUser,
    private val refreshToken: () -> GetCurrentUser,
    private val trackPurchaseEvent: DynamicYieldRequestTracker,
    private val webCheckoutOrderToDynamicYieldPurchaseEventMapper: DynamicYieldCartItemToWebCheckoutOrderItemMapper
) : DisposableViewModel(),
    WebCheckoutViewModel {

    /**
     * True while an order submission is running; set back to false when the submission succeeds,
     * fails or errors.
     */
    override val loadingLiveData = MutableLiveData<Boolean>()

    override val orderLiveData = MutableLiveData<WebCheckoutOrder>()

    /**
     * Carries errors from Error states and from failed order submissions; stream errors from
     * submit only clear loading and post nothing here.
     */
    override val poqResultEvents = SingleEventLiveData<PoqError>()

    /**
     * Emitted when an Idle state arrives.
     */
    override val cartResetEvents = SingleEventLiveData<Unit>()

    /**
     * Emitted when an Empty state arrives.
     */
    override val checkoutCompletedEvents = SingleEventLiveData<Unit>()

    /**
     * Custom states are passed through unchanged for the screen to interpret.
     */
    override val webCheckoutEventsLiveData = MutableLiveData<WebCheckoutState.Custom>()

    /**
     * Each call adds a separate subscription to disposables, so calling it twice handles every
     * state twice.
     */
    override fun observeEvents() {
        // States are moved to the main thread because every handler sets LiveData with value,
        // which Android allows only on the main thread.
        observeWebCheckoutEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleWebCheckoutResponse)
            .addTo(disposables)
    }

    /**
     * A Success result only turns loading off; the purchase follow-up work has already finished in
     * doOnSuccess by this point.
     */
    private fun handleCompleteWebCheckout(response: PoqResult<Unit, PoqError>) {
        loadingLiveData.value = false
        if (response is PoqResult.Failure) {
            poqResultEvents.value = response.error
        }
    }

    private fun handlePayment(event: WebCheckoutState.Ordering) {
        // These steps run before the server answers, so the order is published, the cart count
        // reset and the order tracked even if submission later fails.
        loadingLiveData.value = true
        orderLiveData.value = event.order
        resetCartItemsCount()
        webCheckoutTracker.trackOrder(event.order, getUser())
        completeWebCheckout
            .submit(event.order)
            .doOnSuccess {
                // Runs on the thread the submit result arrives on, not the main thread, so loading
                // is set with postValue. The two blockingGet calls hold that thread until the user
                // refresh and the purchase request finish. If either one throws, the error reaches
                // onError, which turns loading off without posting an error event.
                if (it is PoqResult.Success) {
                    loadingLiveData.postValue(true)
                    refreshToken().invoke().blockingGet()
                    trackPurchaseEvent.sendRequest(
                        webCheckoutOrderToDynamicYieldPurchaseEventMapper.mapItem(event.order)
                    ).blockingGet()
                    loadingLiveData.postValue(false)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = this::handleCompleteWebCheckout,
                onError = { loadingLiveData.value = false }
            )
            .addTo(disposables)
    }

    /**
     * Any state not listed here is ignored.
     */
    private fun handleWebCheckoutResponse(event: WebCheckoutState) {
        when (event) {
            is WebCheckoutState.Idle -> cartResetEvents.value = Unit
            is WebCheckoutState.Error -> poqResultEvents.value = event.error
            is WebCheckoutState.Empty -> checkoutCompletedEvents.value = Unit
            is WebCheckoutState.Ordering -> handlePayment(event)
            is WebCheckoutState.Custom -> webCheckoutEventsLiveData.value = event
            else -> Unit
        }
    }
}
