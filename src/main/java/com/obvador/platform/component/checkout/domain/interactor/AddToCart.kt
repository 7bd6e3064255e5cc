package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Contract to add a product to the current shopping cart.
 */
interface AddToCart {
    /**
     * Success carries the updated Cart; failures come back as a PoqError inside the PoqResult.
     */
    fun addToCart(addToCartRequest: AddToCartRequest): Single<PoqResult<Cart, PoqError>>
}
