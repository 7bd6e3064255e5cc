package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.repository.CartRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Gets shopping cart details implementation.
 *
 * @property getAuthentication Handler for authentication data.
 * @property cartRepository Repository for shopping cart data.
 */
class GetCartImpl(
    private val getAuthentication: GetAuthenticationInfo,
    private val cartRepository: CartRepository
) : GetCart {

    /**
     * Gets the details of the current authenticated user's shopping cart.
     *
     * @return A stream with a <code>Cart</code> and <code>PoqError</code> result.
     */
    override operator fun invoke(): Single<PoqResult<Cart, PoqError>> =
        cartRepository.getCart(getAuthentication())

}
