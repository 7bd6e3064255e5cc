/*
 * Implements CartRepository by forwarding each cart call to the delegate unchanged, plus one piece
 * of state: the Authentication last passed to getCartCount. That stored value lets getCartCount
 * compare the new session with the previous one and reset or refresh the count before returning
 * the delegate's count stream. Only getCartCount reads or writes this state.
 */
package com.obvador.platform.component.checkout.data.repository

import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.component.checkout.domain.repository.CartRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Implementation of [CartRepository].
 */
class CartRepositoryImpl(
    private val cartRepositoryDelegate: CartRepositoryDelegate
) : CartRepository {

    /**
     * Null until the first getCartCount call, then the latest authentication it was given.
     */
    private var authentication: Authentication? = null

    /**
     * True only when the stored user is a UserIdBase and the new one is a NamedUserId; false while
     * nothing is stored.
     */
    private fun isGuestToLoggedIn(authentication: Authentication) =
        (this.authentication?.user is UserId.UserIdBase) && (authentication.user is UserId.NamedUserId)

    private fun isLoggedInToGuest(authentication: Authentication) =
        (this.authentication?.user is UserId.NamedUserId) && (authentication.user is UserId.UserIdBase)

    /**
     * With nothing stored, the right side is null, so getCartCount checks isAuthenticationUnset
     * before calling this.
     */
    private fun isCountryChanged(authentication: Authentication) =
        authentication.countryConfig.appIdentifier != this.authentication?.countryConfig?.appIdentifier

    private fun isAuthenticationUnset() = this.authentication == null

    override fun removeCartItem(index: Int) {
        cartRepositoryDelegate.setCount(index)
    }

    override fun deleteVoucher(
        authentication: Authentication,
        deleteVoucherRequest: DeleteVoucherRequest
    ): Single<PoqResult<Cart, PoqError>> {
        return cartRepositoryDelegate.deleteVoucher(authentication, deleteVoucherRequest)
    }

    override fun addToCart(
        authentication: Authentication,
        addToCartRequest: AddToCartRequest
    ): Single<PoqResult<Cart, PoqError>> {
        return cartRepositoryDelegate.addToCart(authentication, addToCartRequest)
    }

    override fun getCart(authentication: Authentication): Single<PoqResult<Cart, PoqError>> {
        return cartRepositoryDelegate.getCart(authentication)
    }

    override fun addVoucher(
        authentication: Authentication,
        addVoucherRequest: AddVoucherRequest
    ): Single<PoqResult<Cart, CheckoutError>> {
        return cartRepositoryDelegate.addVoucher(authentication, addVoucherRequest)
    }

    override fun updateCartItems(
        authentication: Authentication,
        updateCartItems: List<UpdateCartItem>
    ): Single<PoqResult<Cart, PoqError>> {
        return cartRepositoryDelegate.updateCartItems(authentication, updateCartItems)
    }

    override fun getCartCount(authentication: Authentication): Observable<Int> {
        // The first call only stores authentication. The branches are exclusive and checked in
        // order, so a country change wins over a user change. E.g. guest to named user in the same
        // country only fetches the cart, and named user to guest only zeroes the count.
        if (this.isAuthenticationUnset().not()) {
            if (this.isCountryChanged(authentication)) {
                cartRepositoryDelegate.setCount(0)
                // The Single is subscribed and its Disposable dropped, so the fetch runs without
                // this method waiting on it.
                cartRepositoryDelegate.getCart(authentication).subscribe()
            } else if (this.isGuestToLoggedIn(authentication)) {
                cartRepositoryDelegate.getCart(authentication).subscribe()
            } else if (this.isLoggedInToGuest(authentication)) {
                cartRepositoryDelegate.setCount(0)
            }
        }
        // Stored after the comparisons so they see the previous session.
        this.authentication = authentication

        return cartRepositoryDelegate.observeCount()
    }
}
