/*
 * View model that performs the add-to-cart call itself and delegates every other
 * MainAddToCartViewModel member to the wrapped instance. A request marks its unique id as loading
 * in cartLoadings, then subscribes to the AddToCart interactor and observes the result on the
 * Android main thread. When the result arrives, the id is cleared. On success the cart id is
 * fetched, the add is tracked, and cartSuccess is then signalled; on failure the error is posted.
 * Each subscription is added to disposables.
 */
package com.obvador.app.client.view.formselection.addtocart.viewmodel

import androidx.lifecycle.viewModelScope

import com.obvador.app.client.domain.checkout.analytics.CheckoutAnalytics
import com.obvador.app.client.domain.interactor.GetCartId
import com.obvador.app.client.utils.asMutableLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.checkout.domain.interactor.AddToCart
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import kotlinx.coroutines.launch

/**
 * MainAddToCartViewModel implementation to add to cart with all parameters required
 *
 * @property delegate view model the remaining members are delegated to
 */
class LiverpoolFCMainAddToCartViewModel(
    private val delegate: MainAddToCartViewModel,
    private val addToCart: AddToCart,
    private val cartTracker: CheckoutAnalytics,
    private val getCartID: GetCartId
) : DisposableViewModel(), MainAddToCartViewModel by delegate {

    override fun addToCart(
        uniqueId: String,
        addToCartRequest: AddToCartRequest,
        cartTrackerDto: CartTrackerDto
    ) {
        // cartLoadings holds the ids of in-flight requests, so several items can load at once; for
        // example, {a} plus b gives {a, b}. If asMutableLiveData returns null, the set is not
        // updated.
        cartLoadings.asMutableLiveData()
            ?.apply { value = (cartLoadings.value ?: emptySet()) + uniqueId }
        addToCart.addToCart(addToCartRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                handleResponse(result, uniqueId, addToCartRequest, cartTrackerDto)
            }
            .addTo(disposables)
    }

    private fun handleResponse(
        result: PoqResult<Cart, PoqError>,
        uniqueId: String,
        addToCartRequest: AddToCartRequest,
        cartTrackerDto: CartTrackerDto
    ) {
        // The id is removed before branching, so both success and failure end the loading state
        // for that item. Removing an id that is absent leaves the set unchanged.
        cartLoadings.asMutableLiveData()?.apply { value = (cartLoadings.value ?: emptySet()) - uniqueId }
        when (result) {
            is PoqResult.Success -> {
                // The cart id lookup and the tracking run in viewModelScope, and cartSuccess is
                // posted only after both have finished.
                viewModelScope.launch {
                    val cartId = getCartID()
                    cartTracker.trackAddToCart(cartId, addToCartRequest, cartTrackerDto)
                    cartSuccess.asMutableLiveData()?.postValue(Unit)
                }
            }
            is PoqResult.Failure -> error.asMutableLiveData()?.postValue(result.error)
        }
    }
}
