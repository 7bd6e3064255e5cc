package com.obvador.platform.view.checkout.webcheckout.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutState

/**
 * Exposes screen state as LiveData for the view to observe. closeEvent and navigateBackEvents
 * carry no data: each emission is itself the signal. isInitialized lets callers check before
 * relying on these streams.
 */
interface WebCheckoutViewModel {

    /** The view state */
    val viewState: GetWebCheckoutViewModel

    /** The loading view state */
    val loading: LiveData<Boolean>

    /** The error view state */
    val error: LiveData<WebCheckoutOrder>

    /** Gets all events from WebCheckout component */
    val webCheckoutEvents: LiveData<WebCheckoutState.Custom>

    /** The settings for our web checkout */
    val webCheckoutSettings: WebCheckoutEventsViewModel

    /** The web checkout on which this view is using its capabilities*/
    val webCheckout: LiveData<WebCheckout>

    /** An event for closing the activity */
    val closeEvent: LiveData<Unit>

    /** An event for navigating back in the web view history */
    val navigateBackEvents: LiveData<Unit>

    /** Checks if the viewModel is successfully initialized */
    fun isInitialized(): Boolean

    /** Reloads the view */
    fun reload()
}
