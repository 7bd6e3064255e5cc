package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.Voucher
import com.obvador.platform.view.checkout.cart.model.CartEntry

internal class CartVoucherMapper : Mapper<CartEntry.AppliedVoucher, Voucher> {

    /**
     * isGlobal is always false here, so entries built by this mapper are never marked global.
     */
    override fun map(origin: Voucher): CartEntry.AppliedVoucher {
        return CartEntry.AppliedVoucher(
            id = origin.id,
            isGlobal = false,
            code = origin.code,
            promotions = origin.promotions,
            customData = origin.customData
        )
    }
}
