/*
 * Loads the web checkout, adds the cookies supplied by webCookiesViewModel, and publishes the
 * result for the screen. initializeWebCheckout turns loading on and zips the cookie result with
 * the GetWebCheckout result. Cookies are merged only when both results succeed. The outcome
 * reaches handleGetWebCheckoutResponse on the main thread. That method either publishes the
 * checkout and tracks the start of checkout, or publishes the error.
 */
package com.obvador.app.client.view.checkout.webcheckout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.webcheckout.domain.analytics.CheckoutAnalytics
import com.obvador.platform.component.webcheckout.domain.interactor.GetWebCheckout
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.checkout.webcheckout.viewmodel.GetWebCheckoutViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * ViewModel for the webCheckout initialization
 *
 * @property getWebCheckout [GetWebCheckout]
 * @property webCookiesViewModel provides the web cookies to merge into the web checkout
 * @property webCheckoutTracker Contract with the web checkout tracker to publish events
 */
class WebCheckoutInitViewModel(
    private val getWebCheckout: GetWebCheckout,
    private val webCookiesViewModel: WebCheckoutContract,
    private val webCheckoutTracker: CheckoutAnalytics
) : DisposableViewModel(), GetWebCheckoutViewModel {

    override val webCheckoutLiveData = MutableLiveData<WebCheckout>()

    override val poqResultLiveData = MutableLiveData<PoqError>()

    override val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Loading is turned off for every result. A result that is neither Success nor Failure
     * publishes nothing.
     */
    private fun handleGetWebCheckoutResponse(response: PoqResult<WebCheckout, PoqError>) {
        loadingLiveData.value = false
        if (response is PoqResult.Success) {
            publishWebCheckout(response.value)
        } else if (response is PoqResult.Failure) {
            poqResultLiveData.value = response.error
        }
    }

    /**
     * Begin-checkout tracking fires only here, so it happens once for each successful load and
     * never on failure.
     */
    private fun publishWebCheckout(webCheckout: WebCheckout) {
        webCheckoutLiveData.value = webCheckout
        webCheckoutTracker.trackBeginCheckout(webCheckout)
    }

    /**
     * The checkout's own cookies (webCookiesList) come first, then the cookies from
     * webCookiesViewModel (cookieList). A null list counts as empty, and duplicates are kept. For
     * example, checkout cookies [a] and contract cookies [b, a] give [a, b, a].
     */
    private fun mergeCookieLists(cookieList: List<Cookie>?, webCookiesList: List<Cookie>?): List<Cookie> {
        val cookies = mutableListOf<Cookie>()
        cookies.addAll(webCookiesList ?: listOf())
        cookies.addAll(cookieList?.toList() ?: listOf())
        return cookies
    }

    /**
     * zip waits for one result from each source and pairs them in order. If the cookie result
     * fails, the checkout response passes through with its own cookies. If the checkout fails, its
     * failure is what gets published.
     */
    override fun initializeWebCheckout() {
        loadingLiveData.value = true
        webCookiesViewModel.cookieResults
            .zipWith(getWebCheckout()) { cookieList, webCheckoutResponse ->
                if (webCheckoutResponse is PoqResult.Success && cookieList is PoqResult.Success) {
                    PoqResult.Success(
                        webCheckoutResponse.value.copy(
                            cookies = mergeCookieLists(
                                cookieList.value,
                                webCheckoutResponse.value.cookies
                            )
                        )
                    )
                } else webCheckoutResponse
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleGetWebCheckoutResponse)
            .addTo(disposables)
    }
}
