/*
 * Builds a DeleteVoucherRequest from an applied voucher's id.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest
import com.obvador.platform.view.checkout.cart.model.CartEntry

/**
 * Provides the logic for mapping a [CartEntry.AppliedVoucher] into a [DeleteVoucherRequest].
 */
class VoucherMapperImpl : VoucherMapper {

    /**
     * The custom data comes from the caller's argument, not from the voucher entry's own
     * customData.
     */
    override fun toDomainModel(
        origin: CartEntry.AppliedVoucher,
        customData: Any?
    ): DeleteVoucherRequest = DeleteVoucherRequest(
        id = origin.id,
        customData = customData
    )
}
