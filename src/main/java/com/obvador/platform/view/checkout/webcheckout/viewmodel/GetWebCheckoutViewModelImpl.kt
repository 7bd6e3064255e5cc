/*
 * Requests the web checkout each time initializeWebCheckout is called and publishes the outcome
 * through three LiveData fields. Loading goes true before the request and false when its result
 * arrives. A success then sets the checkout page and tracks the start of checkout, while a failure
 * sets only the error.
 */
package com.obvador.platform.view.checkout.webcheckout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.webcheckout.domain.analytics.CheckoutAnalytics
import com.obvador.platform.component.webcheckout.domain.interactor.GetWebCheckout
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class GetWebCheckoutViewModelImpl(
    private val getWebCheckout: GetWebCheckout,
    private val webCheckoutAnalytics: CheckoutAnalytics
) : DisposableViewModel(), GetWebCheckoutViewModel {

    override val webCheckoutLiveData = MutableLiveData<WebCheckout>()

    override val poqResultLiveData = MutableLiveData<PoqError>()

    override val loadingLiveData = MutableLiveData<Boolean>()

    override fun initializeWebCheckout() {
        loadingLiveData.value = true
        // Results are moved to the main thread because LiveData.value may only be set there. The
        // subscription joins disposables, and each call starts a request of its own.
        getWebCheckout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                loadingLiveData.value = false
                when (result) {
                    is PoqResult.Success -> {
                        webCheckoutLiveData.value = result.value
                        webCheckoutAnalytics.trackBeginCheckout(result.value)
                    }
                    is PoqResult.Failure -> poqResultLiveData.value = result.error
                }
            }
            .addTo(disposables)
    }
}
