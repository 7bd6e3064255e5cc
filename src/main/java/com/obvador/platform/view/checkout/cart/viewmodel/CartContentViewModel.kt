/*
 * Contract for the cart list screen: cart entries and an edit-mode flag, loading the cart,
 * toggling editing and discarding edits, plus the shared state objects it builds on.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.store.CartStore

interface CartContentViewModel {

    val cartStore: CartStore
    val cartState: CartStateViewModel
    val checkoutPanelViewModel: CheckoutPanelViewModel

    val cartItems: LiveData<List<CartEntry>>
    val editMode: LiveData<Boolean>

    fun loadCart()
    fun setEditMode(enabled: Boolean)

    fun resetCartItems()
}
