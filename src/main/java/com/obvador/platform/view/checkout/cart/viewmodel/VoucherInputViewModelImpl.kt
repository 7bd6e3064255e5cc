/*
 * Keeps the code typed into the voucher field and applies it through the shared cart state once
 * form validation succeeds.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.inputform.ui.InputFormItem
import com.obvador.platform.view.checkout.cart.model.CartEntry

class VoucherInputViewModelImpl(
    override val cartState: CartStateViewModel
) : VoucherInputViewModel {

    val addedVoucher = MutableLiveData<CartEntry.AddVoucher>()

    override val submitEnabled = MutableLiveData<Boolean>()
    override val voucherCode = MutableLiveData<String>()

    override fun addVoucher(addVoucherItem: CartEntry.AddVoucher) {
        addedVoucher.postValue(addVoucherItem)
        submitEnabled.postValue(addVoucherItem.isEditMode)
    }

    override fun submitVoucherResult(fieldResultInput: PoqResult<Unit, List<InputFormItem<*>>>) {
        if (fieldResultInput is PoqResult.Success) {
            // A result other than Success, or a code that was never set, sends nothing; the code
            // is trimmed first, so " SAVE10 " is applied as "SAVE10".
            voucherCode.value?.trim()?.let {
                cartState.applyVoucher(it, null)
            }
        }
    }
}
