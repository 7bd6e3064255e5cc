/*
 * Declares the cart operations the checkout domain uses, all but one scoped by an Authentication.
 * Every call that changes the cart, except removeCartItem, returns a one-shot RxJava Single with
 * the resulting Cart wrapped in a PoqResult that carries either the cart or an error.
 */
package com.obvador.platform.component.checkout.domain.repository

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

interface CartRepository {
    fun getCart(authentication: Authentication): Single<PoqResult<Cart, PoqError>>
    /**
     * Unlike the Single calls, an Observable may emit the item count more than once.
     */
    fun getCartCount(authentication: Authentication): Observable<Int>
    fun addToCart(
        authentication: Authentication,
        addToCartRequest: AddToCartRequest
    ): Single<PoqResult<Cart, PoqError>>

    /**
     * Takes only the item id and returns nothing, so callers get neither the new cart nor a
     * failure from it.
     */
    fun removeCartItem(cartItemId: Int)
    fun updateCartItems(
        authentication: Authentication,
        updateCartItems: List<UpdateCartItem>
    ): Single<PoqResult<Cart, PoqError>>

    fun deleteVoucher(
        authentication: Authentication,
        deleteVoucherRequest: DeleteVoucherRequest
    ): Single<PoqResult<Cart, PoqError>>

    /**
     * Its failure type is CheckoutError, not PoqError, so voucher errors are handled with their
     * own type.
     */
    fun addVoucher(
        authentication: Authentication,
        addVoucherRequest: AddVoucherRequest
    ): Single<PoqResult<Cart, CheckoutError>>
}
