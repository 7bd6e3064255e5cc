/*
 * Contract for one cart row: observable product, price, currency and quantity fields filled by
 * bindItem, plus removal and quantity updates for the bound item.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.checkout.cart.model.CartEntry

interface CartItemViewModel {

    val productCard: LiveData<ProductCard>

    val cartItem: LiveData<CartEntry.CartItem>

    val quantitySelectorViewModel: CartStateStoreFactory

    val title: LiveData<String>
    val priceValue: LiveData<Float>
    val priceDetail: LiveData<Price.Amount>
    val currencySign: LiveData<String>
    val quantity: LiveData<Int>

    /**
     * Returns whether the bound item is available; the implementation here uses its in-stock flag.
     */
    fun isAvailable(): LiveData<Boolean>

    fun bindItem(cartItem: CartEntry.CartItem)

    fun removeItem(cartItem: CartEntry.CartItem)

    fun updateQuantity(cartItem: CartEntry.CartItem)
}
