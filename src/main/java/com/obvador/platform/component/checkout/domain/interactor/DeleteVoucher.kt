package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Errors come back as PoqError, not the CheckoutError used by AddVoucher, so AddVoucher's error
 * handling does not carry over unchanged.
 */
interface DeleteVoucher {
    /**
     * Deletes a voucher from the cart.
     *
     * @param deleteVoucherRequest The request for the voucher.
     *
     * @return The updated cart.
     */
    fun deleteVoucher(deleteVoucherRequest: DeleteVoucherRequest): Single<PoqResult<Cart, PoqError>>
}
