package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Several items change in one call, which returns a single updated Cart rather than one per item.
 */
interface UpdateCartItems {
    /**
     * Updates the given cart items.
     *
     * @param updateCartItems A list of cart items to change.
     *
     * @return The cart with the updated items.
     */
    fun updateCartItems(updateCartItems: List<UpdateCartItem>): Single<PoqResult<Cart, PoqError>>
}
