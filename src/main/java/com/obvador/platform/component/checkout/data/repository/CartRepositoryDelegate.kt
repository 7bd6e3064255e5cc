/*
 * Declares the cart operations that CartRepositoryImpl forwards to. Each network operation returns
 * a Single of PoqResult carrying the Cart or an error, while setCount and observeCount manage the
 * item count. Only addVoucher reports failures as CheckoutError instead of PoqError.
 */
package com.obvador.platform.component.checkout.data.repository

import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable
import io.reactivex.Single

interface CartRepositoryDelegate {
    /**
     * CartRepositoryImpl passes 0 here to clear the count when the country changes or a named user
     * becomes a guest.
     */
    fun setCount(count: Int)

    fun deleteVoucher(
        authentication: Authentication,
        deleteVoucherRequest: DeleteVoucherRequest
    ): Single<PoqResult<Cart, PoqError>>

    fun addToCart(
        authentication: Authentication,
        addToCartRequest: AddToCartRequest
    ): Single<PoqResult<Cart, PoqError>>

    fun getCart(authentication: Authentication): Single<PoqResult<Cart, PoqError>>

    fun addVoucher(
        authentication: Authentication,
        addVoucherRequest: AddVoucherRequest
    ): Single<PoqResult<Cart, CheckoutError>>

    fun updateCartItems(
        authentication: Authentication,
        updateCartItems: List<UpdateCartItem>
    ): Single<PoqResult<Cart, PoqError>>

    /**
     * CartRepositoryImpl returns this stream from getCartCount, after any setCount or getCart it
     * decides on.
     */
    fun observeCount(): Observable<Int>

}
