package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest
import com.obvador.platform.view.checkout.cart.model.CartEntry

/**
 * Maps an applied voucher cart entry to a [DeleteVoucherRequest].
 */
interface VoucherMapper {

    /**
     * customData comes from the caller, separate from the voucher entry's own data.
     */
    fun toDomainModel(
        origin: CartEntry.AppliedVoucher,
        customData: Any?
    ): DeleteVoucherRequest
}
