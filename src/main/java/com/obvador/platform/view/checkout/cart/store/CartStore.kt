package com.obvador.platform.view.checkout.cart.store

import androidx.lifecycle.LiveData
import com.obvador.platform.view.checkout.cart.model.CartEntry

/**
 * Holds the bag's entries while they are edited: quantities changed and items removed, until the
 * edit is applied or dropped.
 */
interface CartStore {

    val itemsLiveData: LiveData<List<CartEntry>>

    /** The entries removed since the items were set. */
    val changes: List<CartEntry>

    fun setItems(items: List<CartEntry>)

    fun removeItem(itemId: String)

    fun updateQuantity(quantity: Int, itemId: String)

    fun clear()
}
