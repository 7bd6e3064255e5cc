/*
 * Contract for the row showing an applied voucher: an observable label and visibility, a setter
 * for the voucher, and its deletion.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.checkout.cart.model.CartEntry

interface AppliedVoucherViewModel {

    val voucherLabel: LiveData<String>
    val voucherVisible: LiveData<Boolean>

    fun addAppliedVoucher(appliedVoucherItem: CartEntry.AppliedVoucher)

    fun deleteVoucher()
}
