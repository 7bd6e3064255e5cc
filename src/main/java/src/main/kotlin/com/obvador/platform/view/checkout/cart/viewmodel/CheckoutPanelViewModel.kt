package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.platform.component.checkout.domain.model.Cart

interface CheckoutPanelViewModel {

    val proceedEvent: LiveData<Unit>

    val priceFormatter: PriceView2
    val total: LiveData<Float>
    val itemCount: LiveData<Int>

    val checkoutClick: LiveData<Unit>

    /**
     * Called with each cart emitted while content is loaded, so the totals follow the latest cart.
     */
    fun setCart(cart: Cart)

    fun refresh()
}
