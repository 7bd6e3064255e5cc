/*
 * Extends the shared cart item view model with an item eligibility flag, a refresh event for the
 * view, and removal from a specific cart.
 */
package com.obvador.app.client.view.checkout.cart.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.viewmodel.CartItemViewModel

internal interface CartViewModel : CartItemViewModel {
    val isItemEligible: Boolean

    val refreshEvent: LiveData<Unit>

    fun removeItem(cartId: String, cartItem: CartEntry.CartItem)
}
