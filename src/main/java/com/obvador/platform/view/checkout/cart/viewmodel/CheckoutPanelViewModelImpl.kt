package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId

/**
 * The bag's totals, and the way on to checkout: an item out of stock stops it, a user who has not
 * logged in is asked to, and otherwise checkout opens with the total.
 */
class CheckoutPanelViewModelImpl(
    priceView2: PriceView2,
    private val getCartUser: GetUser
) : CheckoutPanelViewModel {

    private var cart: Cart? = null

    override val productPrice = priceView2
    override val total = MutableLiveData<Float>()
    override val totalQuantity = MutableLiveData<Int>()
    override val proceedEvent = SingleEventLiveData<Unit>()
    override val checkoutClick = SingleEventLiveData<Unit>()
    override val checkoutTotal = SingleEventLiveData<Float>()
    override val loginRequired = SingleEventLiveData<Unit>()

    override fun setCart(cart: Cart) {
        this.cart = cart
        total.postValue(cart.total.priceToPay)
        totalQuantity.postValue(cart.cartItems.sumOf { it.quantity })
        productPrice.updatePricing(cart.total)
    }

    override fun refresh() {
        val cart = cart ?: return
        checkoutClick.value = Unit
        when {
            cart.cartItems.any { !it.isInStock } -> proceedEvent.value = Unit
            getCartUser() !is UserId.NamedUserId -> loginRequired.value = Unit
            else -> checkoutTotal.value = cart.total.priceToPay
        }
    }
}
