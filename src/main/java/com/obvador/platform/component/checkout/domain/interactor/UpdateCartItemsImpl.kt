package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.component.checkout.domain.repository.CartRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class UpdateCartItemsImpl(
    private val getAuthentication: GetAuthenticationInfo,
    private val cartRepository: CartRepository
) : UpdateCartItems {

    /**
     * Updates the given cart items.
     *
     * @param updateCartItems A list of cart items to change.
     *
     * @return The cart with the updated items.
     */
    override fun updateCartItems(updateCartItems: List<UpdateCartItem>): Single<PoqResult<Cart, PoqError>> {
        // The whole list goes to the repository in one call. Empty lists and duplicate items are
        // passed through unchanged, so the repository decides how to handle them. Authentication
        // is read at call time.
        return cartRepository.updateCartItems(getAuthentication(), updateCartItems)
    }

}
