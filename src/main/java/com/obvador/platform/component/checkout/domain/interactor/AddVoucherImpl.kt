/*
 * Adds a voucher to the cart by passing the current authentication and the request to the cart
 * repository, and returns the repository's Single of Cart or CheckoutError unchanged.
 */
package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.domain.repository.CartRepository
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class AddVoucherImpl(
    private val getAuthentication: GetAuthenticationInfo,
    private val cartRepository: CartRepository
) : AddVoucher {

    /**
     * getAuthentication() runs when addVoucher is called, so a Single subscribed later still uses
     * that earlier authentication.
     */
    override fun addVoucher(addVoucherRequest: AddVoucherRequest): Single<PoqResult<Cart, CheckoutError>> =
        cartRepository.addVoucher(getAuthentication(), addVoucherRequest)
}
