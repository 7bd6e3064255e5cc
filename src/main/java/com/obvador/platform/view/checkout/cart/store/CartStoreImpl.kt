/*
 * Keeps the entries being edited in itemsLiveData and the removed ones in changes. setItems starts
 * an edit by putting every entry in edit mode and emptying changes, and clear ends it.
 */
package com.obvador.platform.view.checkout.cart.store

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.checkout.cart.model.CartEntry

class CartStoreImpl : CartStore {

    override val itemsLiveData = MutableLiveData<List<CartEntry>>()

    override val changes = mutableListOf<CartEntry>()

    override fun setItems(items: List<CartEntry>) {
        changes.clear()
        // LiveData's value setter must run on the main thread, so every method here must as well.
        itemsLiveData.value = items.map { it.withEditMode(true) }
    }

    override fun removeItem(itemId: String) {
        val items = itemsLiveData.value.orEmpty()
        // Only CartItem entries match, a repeated id adds each of its matches, and an unknown id
        // adds nothing.
        changes += items.filter { it is CartEntry.CartItem && it.id == itemId }
        itemsLiveData.value = items.filterNot { it is CartEntry.CartItem && it.id == itemId }
    }

    override fun updateQuantity(quantity: Int, itemId: String) {
        itemsLiveData.value = itemsLiveData.value.orEmpty().map {
            if (it is CartEntry.CartItem && it.id == itemId) it.withQuantity(quantity) else it
        }
    }

    override fun clear() {
        changes.clear()
        itemsLiveData.value = emptyList()
    }
}
