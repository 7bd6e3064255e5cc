/*
 * Contract for the voucher entry field: a code and a submit flag the view can write directly, the
 * voucher entry that sets up the field, and submission of a form validation result.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.inputform.ui.InputFormItem
import com.obvador.platform.view.checkout.cart.model.CartEntry

interface VoucherInputViewModel {

    val cartState: CartStateViewModel

    val submitEnabled: MutableLiveData<Boolean>
    val voucherCode: MutableLiveData<String>

    fun addVoucher(addVoucherItem: CartEntry.AddVoucher)

    fun submitVoucherResult(fieldResultInput: PoqResult<Unit, List<InputFormItem<*>>>)
}
