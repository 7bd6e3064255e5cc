/*
 * Converts a domain Voucher into the applied voucher entry shown in the cart, copying id, code,
 * promotions and custom data unchanged.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.Voucher
import com.obvador.platform.view.checkout.cart.model.CartEntry

internal class CartVoucherMapper : Mapper<CartEntry.AppliedVoucher, Voucher> {

    /**
     * Entries built by this mapper start out of edit mode.
     */
    override fun map(origin: Voucher): CartEntry.AppliedVoucher {
        return CartEntry.AppliedVoucher(
            id = origin.id,
            isEditMode = false,
            code = origin.code,
            promotions = origin.promotions,
            customData = origin.customData
        )
    }
}
