package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Failures are typed as CheckoutError rather than the PoqError the other cart interactors use, so
 * callers must handle them separately.
 */
interface AddVoucher {
    /**
     * Adds a voucher to the cart.
     *
     * @param addVoucherRequest The voucher request.
     *
     * @return The cart with vouchers.
     */
    fun addVoucher(addVoucherRequest: AddVoucherRequest): Single<PoqResult<Cart, CheckoutError>>
}
