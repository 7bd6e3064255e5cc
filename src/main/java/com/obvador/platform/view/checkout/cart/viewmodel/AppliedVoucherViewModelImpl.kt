/*
 * Holds the voucher last given to addAppliedVoucher and shows its code, with visibility following
 * its edit-mode flag; deleteVoucher hands that stored voucher to the injected delete action.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.checkout.cart.model.CartEntry

class AppliedVoucherViewModelImpl(
    private val deleteVoucherAction: (appliedVoucher: CartEntry.AppliedVoucher, onVoucherRemoved: Any?) -> Unit
) : AppliedVoucherViewModel {

    val appliedVoucher = MutableLiveData<CartEntry.AppliedVoucher>()

    override val voucherLabel = MutableLiveData<String>()
    override val voucherVisible = MutableLiveData<Boolean>()

    override fun deleteVoucher() {
        // Values from addAppliedVoucher arrive through postValue, so a delete made before the main
        // thread applies them sees the earlier voucher, or none and does nothing.
        appliedVoucher.value?.let {
            deleteVoucherAction(it, null)
        }
    }

    override fun addAppliedVoucher(appliedVoucherItem: CartEntry.AppliedVoucher) {
        appliedVoucher.postValue(appliedVoucherItem)
        voucherVisible.postValue(appliedVoucherItem.isEditMode)
        voucherLabel.postValue(appliedVoucherItem.code)
    }
}
