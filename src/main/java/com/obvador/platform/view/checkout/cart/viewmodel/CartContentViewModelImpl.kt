/*
 * Shows cart entries from one of two sources: the domain cart in cartState or the editable copy in
 * cartStore. loadCart follows cart2 and hands each cart to the checkout panel. setEditMode(true)
 * moves the shown list into the store and follows the store, and setEditMode(false) sends the
 * edits as updates. resetCartItems drops the edits and shows the domain cart again.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.view.checkout.cart.mapper.UpdateCartItemListMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.store.CartStore

class CartContentViewModelImpl(
    override val checkoutPanelViewModel: CheckoutPanelViewModel,
    override val cartState: CartStateViewModel,
    override val cartStore: CartStore,
    private val updateCartItemListMapper: UpdateCartItemListMapper,
    private val domainToUiCartItemListMapper: Mapper<List<CartEntry>, Cart>
) : DisposableViewModel(), CartContentViewModel {

    override val cartItems = MediatorLiveData<List<CartEntry>>()
    override val editMode = MutableLiveData<Boolean>()

    private fun observeCartItems() {
        // Seeds the store with the shown list so that editing starts from it; if no list is shown
        // yet, the store is left untouched.
        cartItems.value?.let { cartStore.setItems(it) }
        // MediatorLiveData rejects adding a source that is already attached with another observer,
        // so removing it first lets edit mode be entered again.
        cartItems.removeSource(cartStore.itemsLiveData)
        cartItems.addSource(cartStore.itemsLiveData) {
            cartItems.value = it
        }
    }

    // Sends the items edited in the store as cart updates, then stops following the store.
    private fun applyDomainCart() {
        // If no list is shown, no update is sent, yet the store is still detached and cleared; a
        // missing domain cart counts as having no old items.
        cartItems.value?.let {
            cartState.updateCartItems(
                updateCartItemListMapper.toUpdateCartItems(
                    cartState.cart2.value?.cartItems
                        ?: emptyList(),
                    it,
                    cartStore.changes
                )
            )
        }
        cartItems.removeSource(cartStore.itemsLiveData)
        cartStore.clear()
    }

    override fun loadCart() {
        // The cart2 source stays attached while editing, so a new domain cart replaces the edited
        // list on screen.
        cartItems.removeSource(cartState.cart2)
        cartItems.addSource(cartState.cart2) { cart ->
            cartItems.postValue(domainToUiCartItemListMapper.map(cart))
            checkoutPanelViewModel.setCart(cart)
        }
        cartState.refreshCart()
    }

    override fun setEditMode(enabled: Boolean) {
        editMode.postValue(enabled)

        when (enabled) {
            true -> observeCartItems()
            else -> applyDomainCart()
        }
    }

    override fun resetCartItems() {
        editMode.postValue(false)
        cartState.cart2.value?.let {
            cartItems.postValue(domainToUiCartItemListMapper.map(it))
        }
        cartItems.removeSource(cartStore.itemsLiveData)
        cartStore.clear()
    }
}
