package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.repository.CartRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Add product to shopping cart implementation.
 *
 * @property cartRepository Repository for shopping cart data.
 * @property getAuthentication Handler for authentication data.
 */
class AddToCartImpl(
    private val cartRepository: CartRepository,
    private val getAuthentication: GetAuthenticationInfo
) : AddToCart {

    /**
     * Adds a product to the user's shopping cart.
     *
     * @param addToCartRequest Contains all the essential information to add a product to the
     * shopping cart.
     *
     * @return A stream with a <code>Cart</code> and <code>PoqError</code> result.
     */
    override fun addToCart(addToCartRequest: AddToCartRequest): Single<PoqResult<Cart, PoqError>> {
        // getAuthentication() runs when addToCart is called, not when the returned Single is
        // subscribed. The request therefore uses the authentication in effect at call time; a
        // sign-in or sign-out after the call is not picked up by a Single already held.
        return cartRepository.addToCart(getAuthentication(), addToCartRequest)
    }

}
