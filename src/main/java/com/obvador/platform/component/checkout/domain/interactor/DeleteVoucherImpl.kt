/*
 * Removes a voucher from the cart by forwarding the current authentication and the request to the
 * cart repository, and returns that Single result as is.
 */
package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest
import com.obvador.platform.component.checkout.domain.repository.CartRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class DeleteVoucherImpl(
    private val getAuthentication: GetAuthenticationInfo,
    private val cartRepository: CartRepository
) : DeleteVoucher {

    /**
     * Authentication is read when deleteVoucher is called, not on subscription, so a sign-out
     * before subscribing still sends the earlier authentication.
     */
    override fun deleteVoucher(deleteVoucherRequest: DeleteVoucherRequest): Single<PoqResult<Cart, PoqError>> =
        cartRepository.deleteVoucher(getAuthentication(), deleteVoucherRequest)
}
