package com.obvador.platform.view.checkout.webcheckout.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import org.koin.core.scope.Scope

/**
 * The web checkout screen: the page from [viewState], the page's events from
 * [webCheckoutSettings]. The web checkout scope, which holds the page's bridge, closes with it.
 */
class WebCheckoutScreenViewModel(
    viewModel: GetWebCheckoutViewModel,
    webCheckoutEventsViewModel: WebCheckoutEventsViewModel,
    private val koin: Scope
) : DisposableViewModel(), WebCheckoutViewModel {

    override val viewState = viewModel

    override val webCheckoutSettings = webCheckoutEventsViewModel

    override val loading = MediatorLiveData<Boolean>().apply {
        addSource(viewModel.loadingLiveData) { value = it }
        addSource(webCheckoutEventsViewModel.loadingLiveData) { value = it }
    }

    /** The order, once paid: the page has nothing left to confirm. */
    override val error = webCheckoutEventsViewModel.orderLiveData

    override val webCheckoutEvents = webCheckoutEventsViewModel.webCheckoutEventsLiveData

    override val webCheckout = viewModel.webCheckoutLiveData

    /** The page's ping, answered with the bridge settings. */
    override val closeEvent = webCheckoutEventsViewModel.cartResetEvents

    override val navigateBackEvents = webCheckoutEventsViewModel.checkoutCompletedEvents

    init {
        webCheckoutEventsViewModel.observeEvents()
    }

    override fun isInitialized(): Boolean = webCheckout.value != null

    override fun reload() {
        viewState.initializeWebCheckout()
    }

    override fun onCleared() {
        koin.close()
        super.onCleared()
    }
}
