/*
 * Contract for the shared cart state: the current domain cart, loading and enablement flags,
 * separate error streams for remove, update and voucher operations, and calls that refresh the
 * cart, update items, and apply or remove vouchers.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.checkout.cart.model.CartEntry

interface CartStateViewModel {

    val refreshEvent: LiveData<Unit>

    val errorMessage: LiveData<String>
    val checkoutEvent: LiveData<Unit>

    /**
     * CartContentViewModelImpl follows this value to rebuild the list and reads its current value
     * as the old items when turning edits into updates.
     */
    val cart2: LiveData<Cart>
    val cartTotal: LiveData<CheckoutError>

    val removeResult: LiveData<PoqError>
    val updateResult: LiveData<PoqError>
    val voucherResult: LiveData<PoqError>

    val isLoading: LiveData<Boolean>
    val isCartEmpty: LiveData<Boolean>
    val isVoucherEnabled: LiveData<Boolean>
    val isCheckoutEnabled: LiveData<Boolean>

    fun refreshCart()

    fun updateCartItems(items: List<UpdateCartItem>)

    fun removeVoucher(
        voucher: CartEntry.AppliedVoucher,
        onVoucherRemoved: Any?
    )

    fun removeVoucherCode(code: String)

    fun applyVoucher(code: String, onVoucherApplied: Any?)
}
