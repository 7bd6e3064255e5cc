package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.platform.component.checkout.domain.model.Cart

interface CheckoutPanelViewModel {

    val proceedEvent: LiveData<Unit>

    val productPrice: PriceView2
    val total: LiveData<Float>
    val totalQuantity: LiveData<Int>

    val checkoutClick: LiveData<Unit>

    /** The total to pay, when checkout may go on. */
    val checkoutTotal: LiveData<Float>

    /** Checkout needs the user to log in first, or go on as a guest. */
    val loginRequired: LiveData<Unit>

    /**
     * Called with each cart emitted while content is loaded, so the totals follow the latest cart.
     */
    fun setCart(cart: Cart)

    fun refresh()
}
