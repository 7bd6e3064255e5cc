/*
 * Holds the shared add-to-cart state and runs the cart request. addToCart marks the id as loading
 * and subscribes to the AddToCart interactor. The result arrives on the main thread in
 * applyAddToCartResult, which clears the mark and then either tracks the add and signals success
 * or signals the error. Each subscription is added to the disposables inherited from
 * DisposableViewModel.
 */
package com.obvador.platform.view.formselection.addtocart.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.checkout.domain.interactor.AddToCart
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.formselection.addtocart.model.FormSelectionRequired

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class MainAddToCartViewModelImpl(
    private val addToCart: AddToCart,
    private val cartTracker: CartAnalytics
) : DisposableViewModel(), MainAddToCartViewModel {

    /**
     * Quantities and cartLoadings are replaced with new copies on every change, never mutated in
     * place.
     */
    override val quantities = MutableLiveData<Map<String, Int>>()
    override val cartLoadings = MutableLiveData<Set<String>>()
    override val cartSuccess = SingleEventLiveData<Unit>()
    override val error = SingleEventLiveData<PoqError>()
    override val formSelection = MutableLiveData<FormSelectionRequired>()
    override val requiredVariants =
        SingleEventLiveData<List<List<FormWithStock>>>()

    private fun applyAddToCartResult(
        poqResult: PoqResult<Cart?, PoqError>,
        uniqueId: String,
        addToCartRequest: AddToCartRequest,
        cartTrackerDTO: CartTrackerDto
    ) {
        // The mark is removed before the result is inspected, so loading ends on both success and
        // failure. A set holds each id once, so if two requests for one id overlap, the first
        // result to arrive clears the mark.
        cartLoadings.value = cartLoadings.value.orEmpty().minus(uniqueId)
        if (poqResult is PoqResult.Success) {
            // A null cart passes an empty item list to the tracker.
            val cartItems = poqResult.value?.cartItems
            cartTracker.trackAddToBag(
                addToCartRequest,
                cartTrackerDTO,
                cartItems.orEmpty()
            )
            cartSuccess.postValue(Unit)
        } else if (poqResult is PoqResult.Failure) {
            error.postValue(poqResult.error)
        }
    }

    override fun setQuantity(id: String, quantity: Int) {
        // Copies the map and puts the entry. For example, {"a" to 2} with setQuantity("b", 3)
        // gives {"a" to 2, "b" to 3}, and an existing id is overwritten. Because it assigns value,
        // it must run on the main thread.
        quantities.value = (quantities.value?.toMutableMap() ?: mutableMapOf()).apply {
            put(id, quantity)
        }
    }

    override fun addToCart(
        uniqueId: String,
        addToCartRequest: AddToCartRequest,
        cartTrackerDTO: CartTrackerDto
    ) {
        // The mark is set synchronously before subscribing, so it is visible even if the result
        // arrives quickly.
        cartLoadings.value = cartLoadings.value.orEmpty().plus(uniqueId)
        addToCart.addToCart(addToCartRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { poqResult ->
                applyAddToCartResult(
                    poqResult,
                    uniqueId,
                    addToCartRequest,
                    cartTrackerDTO
                )
            }
            .addTo(disposables)
    }

    override fun showFormSelection(formSelectionRequired: FormSelectionRequired) {
        // formSelection keeps the whole request, including the callback, while requiredVariants
        // receives only the forms still left to select from that same request.
        formSelection.postValue(formSelectionRequired)
        requiredVariants.postValue(formSelectionRequired.currentSelection.formListLeftToSelect)
    }

}
